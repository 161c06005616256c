package server;

import java.util.HashMap;
import java.util.Map;

/**
 * The object storage the app uploads pictures to (Aliyun OSS, path style): PUT stores an
 * object under bucket/key, GET serves it back, so the addresses the app is given load.
 */
class Storage {
    private static final Map<String, byte[]> OBJECTS = new HashMap<>();

    static void register() {
        Server.route("ygs/", r -> {
            if (r.method.equals("PUT")) {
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
