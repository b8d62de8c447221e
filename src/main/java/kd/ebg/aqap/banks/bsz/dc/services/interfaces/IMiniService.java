package kd.ebg.aqap.banks.bsz.dc.services.interfaces;

/**
 * 单个交易码的报文服务
 * @param <S> 请求报文  @param <R> 响应报文  @param <Q> 业务请求  @param <P> 业务响应
 */
public interface IMiniService<S, R, Q, P> {

    S getSendRoot(Q rqst) throws Exception;

    R getrecvRoot(String rspStr);

    String getTransCode();

    P recvStrategy(R root, Q rqst) throws Exception;
}
