package server;

import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * The object storage the app uploads pictures to (Aliyun OSS, path style): PUT stores an
 * object under bucket/key when it carries a security token that Oss/Token handed out and that
 * has not expired, GET serves it back, so the addresses the app is given load.
 */
class Storage {
    private static final Map<String, byte[]> OBJECTS = new HashMap<>();
    /** The security tokens handed out, with the time each expires. */
    private static final Map<String, Instant> TOKENS = new HashMap<>();

    static void register() {
        // The app's short-lived storage credentials (STS), an hour each, in the shape the OSS SDK reads.
        Server.route("Oss/Token", r -> {
            String securityToken = UUID.randomUUID().toString();
            Instant expiration = Instant.now().plus(1, ChronoUnit.HOURS).truncatedTo(ChronoUnit.SECONDS);
            TOKENS.put(securityToken, expiration);
            JsonObject credentials = new JsonObject();
            credentials.addProperty("StatusCode", 200);
            credentials.addProperty("AccessKeyId", "STS." + UUID.randomUUID());
            credentials.addProperty("AccessKeySecret", UUID.randomUUID().toString());
            credentials.addProperty("SecurityToken", securityToken);
            credentials.addProperty("Expiration", expiration.toString());
            return credentials;
        });
        Server.route("ygs/", r -> {
            if (r.method.equals("PUT")) {
                Instant expiration = TOKENS.get(r.header("x-oss-security-token"));
                if (expiration == null || expiration.isBefore(Instant.now())) {
                    throw new IllegalArgumentException("no valid security token");
                }
                OBJECTS.put(r.path, r.body);
                return new byte[0];
            }
            byte[] object = OBJECTS.get(r.path);
            // The seed's pictures are files beside the tests; those under ygs/seed/ all show one.
            String file = "/" + (r.path.startsWith("ygs/seed/") ? "ygs/logo.png" : r.path);
            if (object == null && Storage.class.getResource(file) != null) {
                object = Storage.class.getResourceAsStream(file).readAllBytes();
            }
            if (object == null) {
                throw new IllegalArgumentException("no object " + r.path);
            }
            return object;
        });
    }

    /** Stores an object the server made itself, as an upload would. */
    static void put(String path, byte[] object) {
        OBJECTS.put(path, object);
    }
}
