// 银行服务的替身（stand-in）：本机回环地址上的 HTTP 服务，按数据文件应答 OPCB000003、OPCB000063
// 用法：BankServer <端口> <数据文件>，如 8080 stubs/bank-data.json
package bank;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.common.io.ByteStreams;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class BankServer {

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]), args[1]);
        System.out.println("银行替身已启动：http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    //port 为 0 时取空闲端口
    public static HttpServer start(int port, String dataFile) throws IOException {
        JSONObject accounts = JSON.parseObject(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8));
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            JSONObject request = JSON.parseObject(new String(ByteStreams.toByteArray(exchange.getRequestBody()), StandardCharsets.UTF_8));
            byte[] answer = answer(accounts, request.getJSONObject("header").getString("TRANS_CODE"),
                    request.getJSONObject("body")).toJSONString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        return server;
    }

    private static JSONObject answer(JSONObject accounts, String transCode, JSONObject request) {
        boolean today = "OPCB000003".equals(transCode);
        if (!today && !"OPCB000063".equals(transCode)) {
            return root("BSZ0003", "不支持的交易码：" + transCode, null);
        }
        String accNo = request.getString(today ? "CLIENT_ACCT_NO" : "clientAcctNo");
        JSONObject account = accounts.getJSONObject(accNo);
        if (account == null) {
            return root("BSZ0001", "账号不存在：" + accNo, null);
        }
        JSONObject body = new JSONObject();
        if (today) {
            //定期户按账户序号取余额
            String serialNo = request.getString("ACCT_SERIAL_NO");
            JSONObject balances = serialNo == null ? account : child(account, "serials").getJSONObject(serialNo);
            if (balances == null) {
                return root("BSZ0002", "账户序号不存在：" + accNo + "/" + serialNo, null);
            }
            body.put("ACCT_NAME", account.get("ACCT_NAME"));
            body.put("CLIENT_ACCT_NO", accNo);
            body.put("CCY", account.get("CCY"));
            body.put("PRESENT_BALANCE", balances.get("PRESENT_BALANCE"));
            body.put("TODAY_AVAIL_AMT", balances.get("TODAY_AVAIL_AMT"));
        } else {
            //当日日终余额，无数据时 billList 为空
            String dataDate = request.getString("dataDate");
            JSONArray billList = new JSONArray();
            JSONObject dayEnd = child(account, "history").getJSONObject(dataDate);
            if (dayEnd != null) {
                JSONObject bill = new JSONObject();
                bill.put("balance", dayEnd.get("balance"));
                bill.put("actualBal", dayEnd.get("actualBal"));
                bill.put("dataDate", dataDate);
                billList.add(bill);
            }
            body.put("billList", billList);
        }
        return root("000000", "交易成功", body);
    }

    private static JSONObject child(JSONObject parent, String key) {
        JSONObject child = parent.getJSONObject(key);
        return child == null ? new JSONObject() : child;
    }

    private static JSONObject root(String retCode, String retMsg, JSONObject body) {
        JSONObject header = new JSONObject();
        header.put("RET_CODE", retCode);
        header.put("RET_MSG", retMsg);
        JSONObject root = new JSONObject();
        root.put("header", header);
        root.put("body", body);
        return root;
    }
}
