// Part of the stand-in for the app's backend (see ReplacementServer): the wallet's money. Its 球钻 are the
// signed-in account's one balance (see AccountRules; a move is refused without a session), which
// "qiutx-usercenter/app/wallet/amount" answers as "balance" with the rest of that path's data (its
// "description"). The others are kept in the data paths the app reads, so that a read after a move shows
// it: ".../wallet/exchange/info" (this month's exchanges "drawTimesMonth" and the exchanges left
// "adWNum", the page showing used/(used + left); amounts in 1/100 with the cap "adWAmount"), ".../wallet/purse" (what may be withdrawn, "balance" in yuan
// as text, and the withdrawal password's MD5), ".../wallet/account/list" (the bound accounts),
// ".../wallet/withdraw/list" (the withdrawals), ".../invite/info" and ".../invite/withdraw/list" (the
// commission and its withdrawals, in 1/100). Recharge orders are kept at ".../wallet/orders"; the
// channels they may use are ".../wallet/recharge/channel". Nothing is paid here: an order stays unpaid
// until the app closes it.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.UUID;

final class WalletRules {

    private static final String APP = "qiutx-usercenter/app/";
    private static final String AMOUNT = APP + "wallet/amount";
    private static final String EXCHANGE_INFO = APP + "wallet/exchange/info";
    private static final String PURSE = APP + "wallet/purse";
    private static final String ACCOUNTS = APP + "wallet/account/list";
    private static final String WITHDRAWALS = APP + "wallet/withdraw/list";
    private static final String CHANNELS = APP + "wallet/recharge/channel";
    private static final String ORDERS = APP + "wallet/orders";
    private static final String INVITE = APP + "invite/info";
    private static final String INVITE_WITHDRAWALS = APP + "invite/withdraw/list";
    private static final BigDecimal HUNDRED = new BigDecimal(100);

    private WalletRules() {
    }

    static void register(Map<String, Rule> rules) {
        rules.put(AMOUNT, WalletRules::amount);
        rules.put(APP + "wallet/exchange", WalletRules::exchange);
        rules.put(APP + "wallet/withdraw", WalletRules::withdraw);
        rules.put(APP + "wallet/password", WalletRules::setPassword);
        rules.put(ACCOUNTS, WalletRules::accounts);
        rules.put(APP + "wallet/account/bind", WalletRules::bind);
        rules.put(APP + "wallet/account/unbind", WalletRules::unbind);
        rules.put(APP + "wallet/recharge/order", WalletRules::placeOrder);
        rules.put(APP + "wallet/order/query", WalletRules::queryOrder);
        rules.put(APP + "wallet/order/close", (request, store) -> changeOrder(request, store, 4));
        rules.put(APP + "wallet/order/paying", (request, store) -> changeOrder(request, store, 1));
        rules.put(APP + "invite/withdraw", WalletRules::withdrawCommission);
    }

    /** The signed-in account's 球钻 balance with the rest of the wallet's data. */
    private static Rule.Reply amount(Rule.Request request, Rule.Store store) throws IOException {
        JsonObject user = AccountRules.bySession(request, AccountRules.accounts(store));
        if (user == null) {
            return Rule.Reply.refuse(401, "请先登录");
        }
        JsonObject wallet = object(store, AMOUNT);
        wallet.addProperty("balance", number(user, "balance"));
        return Rule.Reply.ok(wallet);
    }

    /** Exchanges "amount" (1/100) of the account's balance, with exchanges left this month and within its amount cap. */
    private static Rule.Reply exchange(Rule.Request request, Rule.Store store) throws IOException {
        BigDecimal amount = number(request.field("amount"));
        JsonArray accounts = AccountRules.accounts(store);
        JsonObject user = AccountRules.bySession(request, accounts);
        JsonObject info = object(store, EXCHANGE_INFO);
        if (user == null) {
            return Rule.Reply.refuse(401, "请先登录");
        }
        if (amount.signum() <= 0) {
            return Rule.Reply.refuse(400, "兑换数量有误");
        }
        BigDecimal balance = number(user, "balance");
        if (amount.divide(HUNDRED).compareTo(balance) > 0) {
            return Rule.Reply.refuse(400, "余额不足");
        }
        BigDecimal times = number(info, "drawTimesMonth");
        BigDecimal quota = number(info, "drawQuotaMonth");
        if (info.has("adWNum") && number(info, "adWNum").signum() <= 0) {
            return Rule.Reply.refuse(400, "本月兑换次数已用完");
        }
        if (info.has("adWAmount") && quota.add(amount).compareTo(number(info, "adWAmount")) > 0) {
            return Rule.Reply.refuse(400, "超出本月兑换额度");
        }
        user.addProperty("balance", balance.subtract(amount.divide(HUNDRED)).toPlainString());
        info.addProperty("drawTimesMonth", times.add(BigDecimal.ONE).toPlainString());
        if (info.has("adWNum")) {
            info.addProperty("adWNum", number(info, "adWNum").subtract(BigDecimal.ONE));
        }
        info.addProperty("drawQuotaMonth", quota.add(amount).toPlainString());
        store.write(AccountRules.ACCOUNTS, accounts);
        store.write(EXCHANGE_INFO, info);
        return Rule.Reply.ok(new JsonPrimitive("兑换成功"));
    }

    /**
     * Withdraws "amount" (1/100) of the purse with the withdrawal password: type 0 into the signed-in
     * account's 球钻 balance, 1 to a bound Alipay account, 2 to a bound bank card. Answers the purse's balance left.
     */
    private static Rule.Reply withdraw(Rule.Request request, Rule.Store store) throws IOException {
        JsonObject purse = object(store, PURSE);
        String password = text(purse, "password");
        if (password.isEmpty()) {
            return Rule.Reply.refuse(400, "请先设置提现密码");
        }
        if (!password.equals(request.field("password"))) {
            return Rule.Reply.refuse(400, "提现密码错误");
        }
        BigDecimal amount = number(request.field("amount")).divide(HUNDRED);
        BigDecimal balance = number(purse, "balance");
        if (amount.signum() <= 0) {
            return Rule.Reply.refuse(400, "提现金额有误");
        }
        if (amount.compareTo(number(purse, "wdThreshold")) < 0) {
            return Rule.Reply.refuse(400, "低于最低提现金额");
        }
        if (amount.compareTo(balance) > 0) {
            return Rule.Reply.refuse(400, "余额不足");
        }
        String type = String.valueOf(request.field("type"));
        JsonObject account = null;
        if (!"0".equals(type)) {
            account = find(array(store, ACCOUNTS), "account", request.field("account"));
            if (account == null || !type.equals(text(account, "bankType"))) {
                return Rule.Reply.refuse(400, "提现账户不存在");
            }
        }
        JsonArray users = AccountRules.accounts(store);
        JsonObject user = AccountRules.bySession(request, users);
        if (account == null && user == null) {
            return Rule.Reply.refuse(401, "请先登录");
        }
        String left = balance.subtract(amount).setScale(2, RoundingMode.DOWN).toPlainString();
        purse.addProperty("balance", left);
        store.write(PURSE, purse);
        if (account == null) {
            user.addProperty("balance", number(user, "balance").add(amount).toPlainString());
            store.write(AccountRules.ACCOUNTS, users);
        }
        JsonObject withdrawals = object(store, WITHDRAWALS);
        JsonArray records = withdrawals.has("records") ? withdrawals.getAsJsonArray("records") : new JsonArray();
        JsonObject record = new JsonObject();
        record.addProperty("orderNo", "W" + System.currentTimeMillis());
        record.addProperty("bankName", account == null ? "消费钱包" : text(account, "bankName"));
        record.addProperty("amount", amount.toPlainString());
        record.addProperty("statusName", account == null ? "已完成" : "待审核");
        record.addProperty("createTime", now());
        JsonArray newest = new JsonArray();
        newest.add(record);
        newest.addAll(records);
        withdrawals.add("records", newest);
        withdrawals.addProperty("pageNum", 1);
        withdrawals.addProperty("totalPage", 1);
        store.write(WITHDRAWALS, withdrawals);
        JsonObject answer = new JsonObject();
        answer.addProperty("leftAmount", left);
        return Rule.Reply.ok(answer);
    }

    /** Sets the withdrawal password (its MD5, as the app sends it). */
    private static Rule.Reply setPassword(Rule.Request request, Rule.Store store) throws IOException {
        String password = request.field("password");
        if (password == null || password.isEmpty()) {
            return Rule.Reply.refuse(400, "密码不能为空");
        }
        JsonObject purse = object(store, PURSE);
        purse.addProperty("password", password);
        store.write(PURSE, purse);
        return Rule.Reply.ok(new JsonPrimitive(true));
    }

    /** The bound accounts of the query's bankType (1 Alipay, 2 bank card). */
    private static Rule.Reply accounts(Rule.Request request, Rule.Store store) throws IOException {
        JsonArray shown = new JsonArray();
        for (JsonElement element : array(store, ACCOUNTS)) {
            if (String.valueOf(request.field("bankType")).equals(text(element.getAsJsonObject(), "bankType"))) {
                shown.add(element);
            }
        }
        return Rule.Reply.ok(shown);
    }

    private static Rule.Reply bind(Rule.Request request, Rule.Store store) throws IOException {
        String account = request.field("account");
        if (account == null || account.isEmpty() || request.field("bankType") == null) {
            return Rule.Reply.refuse(400, "账户信息不完整");
        }
        JsonArray accounts = array(store, ACCOUNTS);
        if (find(accounts, "account", account) != null) {
            return Rule.Reply.refuse(400, "该账户已绑定");
        }
        JsonObject bound = new JsonObject();
        bound.addProperty("id", UUID.randomUUID().toString());
        for (String field : new String[]{"account", "bankName", "bankType", "idCard", "name"}) {
            bound.addProperty(field, request.field(field));
        }
        accounts.add(bound);
        store.write(ACCOUNTS, accounts);
        return Rule.Reply.ok(new JsonPrimitive("绑定成功"));
    }

    private static Rule.Reply unbind(Rule.Request request, Rule.Store store) throws IOException {
        JsonArray accounts = array(store, ACCOUNTS);
        JsonObject account = find(accounts, "id", request.field("id"));
        if (account == null) {
            return Rule.Reply.refuse(400, "账户不存在");
        }
        accounts.remove(account);
        store.write(ACCOUNTS, accounts);
        return Rule.Reply.ok(new JsonPrimitive("解绑成功"));
    }

    /**
     * Places an unpaid order of "amount" 球钻 on the channel "channelId": the answer holds its id, the
     * parameters the channel's SDK takes (payParams) or, for a channel paid on a web page, that page.
     */
    private static Rule.Reply placeOrder(Rule.Request request, Rule.Store store) throws IOException {
        JsonObject channel = find(array(store, CHANNELS), "channelId", request.field("channelId"));
        if (channel == null) {
            return Rule.Reply.refuse(400, "充值渠道不存在");
        }
        BigDecimal amount = number(request.field("amount"));
        if (amount.signum() <= 0) {
            return Rule.Reply.refuse(400, "充值金额有误");
        }
        String id = "P" + System.currentTimeMillis() + (int) (Math.random() * 1000);
        JsonObject payParams = new JsonObject();
        payParams.addProperty("prepayId", id);
        payParams.addProperty("nonceStr", UUID.randomUUID().toString().replace("-", ""));
        payParams.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
        JsonObject wechatParams = new JsonObject();
        wechatParams.add("payParams", payParams);
        String channelId = text(channel, "channelId");
        JsonObject order = new JsonObject();
        order.addProperty("payOrderId", id);
        order.addProperty("channelId", channelId);
        order.addProperty("body", "充值" + amount.toPlainString() + "球钻");
        order.addProperty("amount", amount.multiply(HUNDRED).toPlainString());
        order.addProperty("status", "0");
        order.addProperty("createTime", String.valueOf(System.currentTimeMillis()));
        order.addProperty("param1", "WX_APP".equals(channelId) ? wechatParams.toString()
                : "out_trade_no=" + id + "&total_amount=" + amount.toPlainString());
        JsonArray orders = array(store, ORDERS);
        orders.add(order);
        store.write(ORDERS, orders);
        JsonObject answer = new JsonObject();
        answer.addProperty("payOrderId", id);
        answer.addProperty("payParams", "ALIPAY_MOBILE".equals(channelId) ? text(order, "param1") : payParams.toString());
        JsonObject page = new JsonObject();
        String url = "http://" + request.header("host") + "/h5/pay?payOrderId=" + id;
        page.addProperty("payUrl", url);
        page.addProperty("pay_url", url);
        answer.add("data", page);
        return Rule.Reply.ok(answer);
    }

    private static Rule.Reply queryOrder(Rule.Request request, Rule.Store store) throws IOException {
        JsonObject order = find(array(store, ORDERS), "payOrderId", request.field("payOrderId"));
        if (order == null) {
            return Rule.Reply.refuse(404, "订单不存在");
        }
        JsonObject answer = new JsonObject();
        answer.add("result", order);
        return Rule.Reply.ok(answer);
    }

    /** Marks an unpaid order as being paid (1) or closed (4); a closed or unknown one stays. */
    private static Rule.Reply changeOrder(Rule.Request request, Rule.Store store, int status) throws IOException {
        JsonArray orders = array(store, ORDERS);
        JsonObject order = find(orders, "payOrderId", request.field("payOrderId"));
        JsonObject answer = new JsonObject();
        int now = order == null ? -1 : number(order, "status").intValue();
        if (now != 0 && now != 1) {
            answer.addProperty("retCode", "FAIL");
            answer.addProperty("retMsg", order == null ? "订单不存在" : "订单已结束");
            return Rule.Reply.ok(answer);
        }
        order.addProperty("status", String.valueOf(status));
        store.write(ORDERS, orders);
        answer.addProperty("retCode", "SUCCESS");
        return Rule.Reply.ok(answer);
    }

    /** Withdraws "amount" (1/100) of the commission to "account"; the withdrawal waits for review. */
    private static Rule.Reply withdrawCommission(Rule.Request request, Rule.Store store) throws IOException {
        JsonObject invite = object(store, INVITE);
        BigDecimal amount = number(request.field("amount"));
        BigDecimal left = number(invite, "totalMoney");
        if (amount.signum() <= 0 || request.field("account") == null) {
            return Rule.Reply.refuse(400, "提现信息有误");
        }
        if (amount.compareTo(left) > 0) {
            return Rule.Reply.refuse(400, "余额不足");
        }
        invite.addProperty("totalMoney", left.subtract(amount));
        invite.addProperty("alreadyMoney", number(invite, "alreadyMoney").add(amount));
        store.write(INVITE, invite);
        JsonObject withdrawals = object(store, INVITE_WITHDRAWALS);
        JsonArray records = withdrawals.has("records") ? withdrawals.getAsJsonArray("records") : new JsonArray();
        JsonObject record = new JsonObject();
        record.addProperty("account", request.field("account"));
        record.addProperty("money", amount);
        record.addProperty("createTime", now());
        record.addProperty("status", 0);
        JsonArray newest = new JsonArray();
        newest.add(record);
        newest.addAll(records);
        withdrawals.add("records", newest);
        withdrawals.addProperty("pages", "1");
        store.write(INVITE_WITHDRAWALS, withdrawals);
        return Rule.Reply.ok(new JsonPrimitive("提现申请已提交"));
    }

    private static JsonObject object(Rule.Store store, String path) throws IOException {
        JsonElement data = store.read(path);
        return data instanceof JsonObject ? (JsonObject) data : new JsonObject();
    }

    private static JsonArray array(Rule.Store store, String path) throws IOException {
        JsonElement data = store.read(path);
        return data instanceof JsonArray ? (JsonArray) data : new JsonArray();
    }

    private static JsonObject find(JsonArray items, String field, String value) {
        for (JsonElement element : items) {
            if (value != null && value.equals(text(element.getAsJsonObject(), field))) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static String text(JsonObject object, String field) {
        return object.has(field) && !object.get(field).isJsonNull() ? object.get(field).getAsString() : "";
    }

    private static BigDecimal number(JsonObject object, String field) {
        return number(text(object, field));
    }

    /** The number in text; 0 when there is none. */
    private static BigDecimal number(String text) {
        try {
            return text == null || text.trim().isEmpty() ? BigDecimal.ZERO : new BigDecimal(text.trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
