/*
 * Stand-in for the loan scheme's web services, which can't be had here: a small working replacement
 * on the JDK's HTTP server, with its data in scheme-data.json beside it. It answers the methods that the
 * app posts to, at their paths, as {status, Msg, Data}; it is not part of the app.
 */
package stubs;

import com.draritra.thodu.Utility.ConfigUrl;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class SchemeServices {
    private final String key;
    private final String aesKey;
    private final JSONObject data;
    private final HttpServer server;
    private final Set<String> issuedImageIds = new HashSet<>();
    private final Map<String, byte[]> images = new HashMap<>();
    private int nextImageId = 5001;
    private volatile boolean answering;
    private volatile long lastAnswer = System.nanoTime();

    /** key: the app's request Key; aesKey: the key of its AES scheme for Uid_Num and EntryUser. */
    public SchemeServices(String key, String aesKey) throws IOException, JSONException {
        this.key = key;
        this.aesKey = aesKey;
        try (InputStream in = SchemeServices.class.getResourceAsStream("scheme-data.json")) {
            data = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            answering = true;
            try {
                handle(exchange);
            } finally {
                lastAnswer = System.nanoTime();
                answering = false;
            }
        });
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** True when no request is being answered and none was for the given time. */
    public boolean quietFor(long millis) {
        return !answering && System.nanoTime() - lastAnswer > millis * 1_000_000;
    }

    public void stop() {
        server.stop(0);
    }

    /** The kept record of a beneficiary, or null. */
    public synchronized JSONObject beneficiary(String uid) throws JSONException {
        for (JSONObject b : list(data.getJSONArray("beneficiaries"))) {
            if (b.getString("Uid_Num").equals(uid)) {
                return b;
            }
        }
        return null;
    }

    /** The passbook image kept for a Doc_Id and RenewalYear, or null. */
    public synchronized byte[] image(String docId, String renewalYear) {
        return images.get(docId + "/" + renewalYear);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        JSONObject answer;
        try {
            byte[] body = exchange.getRequestBody().readAllBytes();
            String path = exchange.getRequestURI().getPath();
            if (path.equals(URI.create(ConfigUrl.Image_upload).getPath())) {
                answer = upload(multipart(exchange.getRequestHeaders().getFirst("Content-Type"), body));
            } else {
                JSONObject request = new JSONObject(new String(body, StandardCharsets.UTF_8));
                answer = key.equals(request.optString("Key")) ? answer(path.substring(path.lastIndexOf('/') + 1), request)
                        : failure("Invalid Key");
            }
        } catch (Exception e) {
            answer = failure("Bad request: " + e.getMessage());
        }
        byte[] out = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private JSONObject answer(String method, JSONObject request) throws Exception {
        JSONArray rows = new JSONArray();
        switch (method) {
            case "GetOthersList":
                for (JSONObject b : beneficiaries(request.optString("secid"), null)) {
                    rows.put(new JSONObject().put("BeneficiaryAadhaarNo", b.getString("Uid_Num")).put("BeneficiaryName", b.getString("Name")));
                }
                return rows(rows, "No beneficiaries for this secretariat");
            case "GetOthersData":
                for (JSONObject b : beneficiaries(request.optString("secid"), request.optString("Uid_Num"))) {
                    rows.put(b);
                }
                return rows(rows, "Beneficiary not found");
            case "GetActivity":
                return rows(data.getJSONArray("activities"), "No activities");
            case "GetReligions":
                return rows(data.getJSONArray("religions"), "No religions");
            case "GetLoanType":
                return rows(data.getJSONArray("loanTypes"), "No loan types");
            case "GetCaste":
                for (JSONObject caste : list(data.getJSONArray("castes"))) {
                    rows.put(new JSONObject().put("Caste", caste.getString("Caste")));
                }
                return rows(rows, "No castes");
            case "GetCasteCategory":
                for (JSONObject category : categories(request.optString("Caste"))) {
                    rows.put(new JSONObject().put("Category", category.getString("Category")));
                }
                return rows(rows, "No categories for this caste");
            case "GetSubCaste":
                for (JSONObject category : categories(request.optString("Caste"))) {
                    if (category.getString("Category").equals(request.optString("CasteCategory"))) {
                        putEach(rows, "SubCaste", category.getJSONArray("subcastes"));
                    }
                }
                return rows(rows, "No sub-castes for this category");
            case "GetCluster":
                for (JSONObject sec : list(data.getJSONArray("secretariats"))) {
                    if (sec.getString("secid").equals(request.optString("Secretariat"))) {
                        putEach(rows, "CLUSTER_ID", sec.getJSONArray("clusters"));
                    }
                }
                return rows(rows, "No clusters for this secretariat");
            case "GetBankDetails":
                for (JSONObject bank : banks(request.optString("District"), null)) {
                    rows.put(new JSONObject().put("bankcode", bank.getString("bankcode")).put("bank_name", bank.getString("bank_name")));
                }
                return rows(rows, "No banks for this district");
            case "GetBranchDetails":
                for (JSONObject branch : branches(request)) {
                    rows.put(new JSONObject().put("id", branch.getString("id")).put("branch_name", branch.getString("branch_name")));
                }
                return rows(rows, "No branches for this bank");
            case "GetIfsc":
                for (JSONObject branch : branches(request)) {
                    if (branch.getString("id").equals(request.optString("Branch"))) {
                        putEach(rows, "ifsc", branch.getJSONArray("ifsc"));
                    }
                }
                return rows(rows, "No IFSC for this branch");
            case "OthersActivityDataUpdate":
                return update(request);
            default:
                return failure("Unknown method " + method);
        }
    }

    private JSONObject update(JSONObject request) throws Exception {
        String uid = decrypt(request.getString("Uid_Num"));
        String entryUser = decrypt(request.getString("EntryUser"));
        JSONObject[] found = beneficiaries(request.optString("secid"), uid);
        if (found.length == 0) {
            return failure("Beneficiary not found in this secretariat");
        }
        if (entryUser.isEmpty()) {
            return failure("Entry user is required");
        }
        JSONObject beneficiary = found[0];
        for (String field : new String[]{"status", "activity", "otheractivity", "ineligiblereason", "LoginUser"}) {
            beneficiary.put(field, request.optString(field));
        }
        beneficiary.put("EntryUser", entryUser);
        String imageId = String.valueOf(nextImageId++);
        issuedImageIds.add(imageId);
        beneficiary.put("ImageId", imageId);
        return new JSONObject().put("status", true).put("Msg", "Activity updated successfully")
                .put("ImageId", imageId).put("RenewalYear", data.getString("RenewalYear"));
    }

    private JSONObject upload(Map<String, byte[]> parts) throws JSONException {
        String docId = text(parts, "Doc_Id");
        if (!key.equals(text(parts, "Key"))) {
            return failure("Invalid Key");
        }
        if (!issuedImageIds.contains(docId) || !parts.containsKey("Image")) {
            return failure("Unknown document");
        }
        images.put(docId + "/" + text(parts, "RenewalYear"), parts.get("Image"));
        return new JSONObject().put("status", true).put("Msg", "Image uploaded");
    }

    private String decrypt(String encrypted) throws Exception {
        byte[] keyBytes = Arrays.copyOf(aesKey.getBytes(StandardCharsets.UTF_8), 16);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(keyBytes, "AES"), new IvParameterSpec(keyBytes));
        return new String(cipher.doFinal(Base64.getMimeDecoder().decode(encrypted)), StandardCharsets.UTF_8);
    }

    private JSONObject[] beneficiaries(String secid, String uid) throws JSONException {
        return list(data.getJSONArray("beneficiaries")).stream()
                .filter(b -> b.optString("secid").equals(secid) && (uid == null || b.optString("Uid_Num").equals(uid)))
                .toArray(JSONObject[]::new);
    }

    private JSONObject[] categories(String caste) throws JSONException {
        for (JSONObject c : list(data.getJSONArray("castes"))) {
            if (c.getString("Caste").equals(caste)) {
                return list(c.getJSONArray("categories")).toArray(new JSONObject[0]);
            }
        }
        return new JSONObject[0];
    }

    private JSONObject[] banks(String district, String bankcode) throws JSONException {
        return list(data.getJSONArray("banks")).stream()
                .filter(b -> b.optString("District").equals(district) && (bankcode == null || b.optString("bankcode").equals(bankcode)))
                .toArray(JSONObject[]::new);
    }

    private List<JSONObject> branches(JSONObject request) throws JSONException {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject bank : banks(request.optString("District"), request.optString("Bank"))) {
            found.addAll(list(bank.getJSONArray("branches")));
        }
        return found;
    }

    private static List<JSONObject> list(JSONArray array) throws JSONException {
        List<JSONObject> items = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            items.add(array.getJSONObject(i));
        }
        return items;
    }

    /** Adds a row {field: value} for each value. */
    private static void putEach(JSONArray rows, String field, JSONArray values) throws JSONException {
        for (int i = 0; i < values.length(); i++) {
            rows.put(new JSONObject().put(field, values.getString(i)));
        }
    }

    private static JSONObject rows(JSONArray rows, String emptyMsg) throws JSONException {
        return rows.length() == 0 ? failure(emptyMsg) : new JSONObject().put("status", true).put("Msg", "Success").put("Data", rows);
    }

    private static JSONObject failure(String msg) {
        try {
            return new JSONObject().put("status", false).put("Msg", msg);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String text(Map<String, byte[]> parts, String name) {
        byte[] value = parts.get(name);
        return value == null ? null : new String(value, StandardCharsets.UTF_8);
    }

    /** Splits a multipart/form-data body into its named parts. */
    private static Map<String, byte[]> multipart(String contentType, byte[] body) {
        Map<String, byte[]> parts = new HashMap<>();
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "").split(";")[0].trim();
        String raw = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : raw.split(Pattern.quote(boundary))) {
            int headersEnd = part.indexOf("\r\n\r\n");
            int nameStart = part.indexOf("name=\"");
            if (headersEnd < 0 || nameStart < 0 || nameStart > headersEnd) {
                continue;
            }
            String name = part.substring(nameStart + 6, part.indexOf('"', nameStart + 6));
            String content = part.substring(headersEnd + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            parts.put(name, content.getBytes(StandardCharsets.ISO_8859_1));
        }
        return parts;
    }
}
