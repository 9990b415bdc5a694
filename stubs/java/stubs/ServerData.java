// Stands for the records of the app's back-end (users, facilities, health-care facilities, routes, bag QR codes,
// mobile config and the published release), as read from stubs/data/server-data.json. MobileApiServer keeps them in
// memory and changes them as requests arrive.
package stubs;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

/**
 * load reads the file as UTF-8 text, parse maps it onto these classes with Gson, and load then
 * records the file's folder so readApkFile can resolve release.apkFile against it. Fields the JSON
 * leaves out keep their initial values here. Transient fields such as failedLogins, collectedBy
 * and baseDir are never read from the file. parse rejects input that Gson maps to no object, and
 * it replaces a null terms list or config with an empty one.
 */
public final class ServerData {
    /** Default location, relative to the working directory of the test run (the project root). */
    public static final String DEFAULT_FILE = "stubs/data/server-data.json";
    /** System property that names another data file. */
    public static final String FILE_PROPERTY = "stubs.serverData";

    public long tokenTtlSeconds = 3600;
    public int maxFailedLogins = 5;
    public int passwordMinLength = 8;
    public double maxBagWeightKg = 50.0;
    public double weightMismatchTolerancePercent = 10.0;
    public List<Facility> facilities = new ArrayList<>();
    public List<Hcf> hcfs = new ArrayList<>();
    public List<User> users = new ArrayList<>();
    public List<Route> routes = new ArrayList<>();
    public List<QrCode> qrCodes = new ArrayList<>();
    /** Published HCF terms and conditions; a null facilityId marks the general terms. */
    public List<Terms> terms = new ArrayList<>();
    public JsonObject config = new JsonObject();
    public Release release;

    /** Folder that relative paths in the data (release.apkFile) are read from; null for data given as text. */
    transient Path baseDir;

    public static final class Facility {
        public String id;
        public String name;
    }

    /** A health-care facility, the place a bag is collected from. */
    public static final class Hcf {
        public String id;
        public String code;
        public String name;
        public String address;
    }

    /** One version of the terms a new health-care facility accepts when it registers. */
    public static final class Terms {
        public String id;
        public String facilityId;
        public String facilityName;
        public String version;
        public String textHtml;
        public String effectiveFrom;
        public boolean active = true;
    }

    public static final class User {
        public String id;
        public String username;
        public String password;
        public String fullName;
        public String email;
        public String phone;
        public String gender;
        public String dob;
        public String role;
        public String tenantId;
        public String facilityId;
        public String profilePhotoUrl;
        public boolean mustChangePassword;
        /** ACTIVE, DISABLED or LOCKED. */
        public String status = "ACTIVE";
        transient int failedLogins;
    }

    public static final class Route {
        public String routeId;
        public String routeName;
        public String routeColor;
        public Integer completionDays;
        public String facilityId;
        public List<String> assignedUserIds = new ArrayList<>();
        public List<Waypoint> waypoints = new ArrayList<>();
    }

    public static final class Waypoint {
        public String waypointId;
        public int sequenceOrder;
        public String hcfId;
    }

    /** A printed bag label: its text as scanned, its id and its life cycle ACTIVE, USED (collected), VERIFIED. */
    public static final class QrCode {
        public String code;
        public String qrId;
        public String status = "ACTIVE";
        public String wasteCategory;
        public String hcfId;
        public String facilityId;
        public Double collectedWeightKg;
        public Double verifiedWeightKg;
        transient String collectedBy;
        transient String verifiedBy;
    }

    public static final class Release {
        public String applicationId;
        public int versionCode;
        public String versionName;
        public int minSdk;
        public String releaseNotes;
        public String apkName;
        /** Scheme and host the manifest's downloadUrl names (the app accepts only its release host). */
        public String downloadBase;
        /** Optional APK file, relative to the data file's folder. */
        public String apkFile;
    }

    /** Reads the file named by the system property stubs.serverData, else stubs/data/server-data.json. */
    public static ServerData load() throws IOException {
        return load(Paths.get(System.getProperty(FILE_PROPERTY, DEFAULT_FILE)));
    }

    public static ServerData load(Path file) throws IOException {
        ServerData data = parse(new String(Files.readAllBytes(file), StandardCharsets.UTF_8));
        data.baseDir = file.toAbsolutePath().getParent();
        return data;
    }

    public static ServerData parse(String json) {
        ServerData data = new Gson().fromJson(json, ServerData.class);
        if (data == null) {
            throw new IllegalArgumentException("empty server data");
        }
        if (data.terms == null) {
            data.terms = new ArrayList<>();
        }
        if (data.config == null) {
            data.config = new JsonObject();
        }
        return data;
    }

    /** The APK bytes named by release.apkFile, or null when the data names none. */
    byte[] readApkFile() throws IOException {
        if (release == null || release.apkFile == null || release.apkFile.isBlank()) {
            return null;
        }
        Path path = baseDir != null ? baseDir.resolve(release.apkFile) : Paths.get(release.apkFile);
        return Files.readAllBytes(path);
    }
}
