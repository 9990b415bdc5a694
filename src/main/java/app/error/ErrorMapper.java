/*
 * Turns exceptions and HTTP error responses into AppError values with a stable code, a user
 * message, retry and report flags and a technical detail. fromThrowable sorts a throwable by type:
 * a cancellation is rethrown, an AppException passes its error through, and an HttpException has
 * its error body read and handed with the status to fromResponse. Network, permission and argument
 * failures get fixed NET, PERM and INPUT codes. fromResponse parses the JSON body with
 * readStringField and readErrorList into a ParsedServerError, normalizes the server code or
 * derives one from the status, and then picks a message. isDisplayable screens text before it is
 * shown, and fallbackError handles unmatched throwables.
 */
package app.error;

import kotlin.text.StringsKt;

import retrofit2.HttpException;
import retrofit2.Response;

import kotlin.collections.CollectionsKt;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CancellationException;
import java.util.regex.Pattern;

import javax.net.ssl.SSLException;

import okhttp3.ResponseBody;

import com.google.gson.JsonObject;

import com.google.gson.JsonParser;
import kotlin.ResultKt;

public final class ErrorMapper {

    /**
     * Maps with ErrorContext.GENERAL, so an HTTP 401 becomes AUTH-003 and an expired-session
     * message rather than a failed login.
     */
    public static AppError fromGeneralThrowable(ErrorMapper mapper, Throwable throwable) {
        return fromThrowable(throwable, ErrorContext.GENERAL);
    }

    /**
     * Checks run top to bottom and the first match wins. UnknownHostException, ConnectException,
     * SocketTimeoutException and SSLException are all IOException subclasses, so they must be
     * tested before the general IOException branch, or they would all map to NET-004.
     */
    public static AppError fromThrowable(Throwable throwable, ErrorContext context) {
        // Cancellation is rethrown, not mapped, so it keeps propagating instead of becoming a
        // shown error.
        if (throwable instanceof CancellationException) {
            throw (CancellationException) throwable;
        }
        // An AppException already holds a mapped error, so that same instance is returned.
        if (throwable instanceof AppException) {
            return ((AppException) throwable).appError;
        }
        if (throwable instanceof HttpException) {
            // The status and the raw error body text go to fromResponse together with the caller's
            // context.
            int status = ((HttpException) throwable).code();
            Object body;
            try {
                Response response = ((HttpException) throwable).response();
                if (response != null) {
                    ResponseBody errorBody = response.errorBody();
                    if (errorBody != null) {
                        // ResponseBody.string() can throw on an I/O error; the catch below handles
                        // that.
                        body = errorBody.string();
                    } else {
                        body = null;
                    }
                } else {
                    body = null;
                }
            } catch (Throwable failure) {
                // A read failure is kept as a ResultKt.createFailure result and becomes null at the call below,
                // so the status alone decides the code.
                body = ResultKt.createFailure(failure);
            }
            return fromResponse(status, (String) (!(body instanceof kotlin.Result.Failure) ? body : null), context);
        }
        if (throwable instanceof UnknownHostException || throwable instanceof ConnectException) {
            // Unreachable hosts and refused connections both become NET-001; the technical text is
            // only the simple class name, such as "UnknownHostException".
            return new AppError("NET-001", "No internet connection. Check mobile data or Wi-Fi and try again", true, false, throwable.getClass().getSimpleName(), 24);
        }
        if (throwable instanceof SocketTimeoutException) {
            return new AppError("NET-002", "The service took too long to respond. Try again", true, false, throwable.getMessage(), 24);
        }
        if (throwable instanceof SSLException) {
            // Defaults 16 keeps reportable true, so NET-003 is the only NET code marked reportable
            // here.
            return new AppError("NET-003", "A secure connection could not be established. Check the device date and network", true, true, throwable.getMessage(), 16);
        }
        // Any other IOException, left over after the subclasses above, becomes NET-004.
        if (throwable instanceof IOException) {
            return new AppError("NET-004", "The connection was interrupted. Try again", true, false, throwable.getMessage(), 24);
        }
        if (throwable instanceof SecurityException) {
            return new AppError("PERM-001", "A required device permission is missing. Open Settings and allow it", false, false, throwable.getMessage(), 28);
        }
        if (throwable instanceof IllegalArgumentException) {
            String message = throwable.getMessage();
            String shown;
            // The exception's own message is shown only if isDisplayable accepts it. "Email is
            // required" is shown, but "Invalid token" falls back to the generic text. The raw
            // message is always kept as technical text.
            if (message != null && isDisplayable(message)) {
                shown = message;
            } else {
                shown = "Some information is invalid. Check it and try again";
            }
            String technical = throwable.getMessage();
            return new AppError("INPUT-001", shown, false, false, technical, 28);
        }
        if (throwable instanceof IllegalStateException) {
            String message = throwable.getMessage();
            // A null message is searched as "" and case is ignored, so "Session closed" gives
            // AUTH-003 and any other state falls back to APP-001.
            if (StringsKt.contains(message != null ? message : "", "session", true)) {
                return new AppError("AUTH-003", "Your session has expired. Log in again", false, false, throwable.getMessage(), 28);
            }
            return fallbackError(throwable);
        }
        String message = throwable.getMessage();
        if (message == null) {
            message = "";
        }
        // Any remaining throwable whose message contains "No internet", in any case, is treated as
        // a lost connection, and its full message is kept as technical text.
        if (StringsKt.contains(message, "No internet", true)) {
            return new AppError("NET-001", "No internet connection. Check mobile data or Wi-Fi and try again", true, false, message, 24);
        }
        return fallbackError(throwable);
    }

    /**
     * Builds an AppError from a status and an optional body in four steps. It parses the body into
     * a ParsedServerError, normalizes the server code or derives one from the status, chooses a
     * message by code, context and status, then sets the flags and the technical text. A null,
     * blank or unparseable body still yields an error decided by the status alone.
     */
    public static AppError fromResponse(int status, String body, ErrorContext context) {
        ParsedServerError parsed;
        // A null body, a body rejected by StringsKt.isBlank, or one over 65536 chars is not parsed, so the
        // status alone picks the code.
        if (body != null && !StringsKt.isBlank(body) && body.length() <= 65536) {
            Object result;
            try {
                // parseString throws on malformed JSON, and getAsJsonObject throws when the top
                // level is an array or plain text; the catch then yields an empty
                // ParsedServerError.
                JsonObject root = JsonParser.parseString(body).getAsJsonObject();
                // If "details" is present but is not an object, including an explicit JSON null,
                // this cast throws. The whole body is then treated as unparsed, not just details.
                JsonObject details = (JsonObject) root.get("details");
                com.google.gson.JsonElement errorElement = root.get("error");
                JsonObject error;
                // "error" may be a plain code string or a nested object; only the object form is
                // kept here for the nested lookups.
                if (errorElement instanceof JsonObject) {
                    error = errorElement.getAsJsonObject();
                } else {
                    error = null;
                }

                // Codes are tried in this order: errorCode, error, code (only if it has a letter),
                // details.error, then error.code. An object under "error" is not a JSON primitive, so it is
                // skipped here and read as nested instead.
                String code = readStringField(root, "errorCode");
                if (code == null) {
                    code = readStringField(root, "error");
                    if (code == null) {
                        code = readStringField(root, "code");
                        // Purely numeric codes are not used as error codes.
                        boolean hasLetter = false;
                        if (code != null) {
                            for (int index = 0; index < code.length(); index++) {
                                if (Character.isLetter(code.charAt(index))) {
                                    hasLetter = true;
                                    break;
                                }
                            }
                        }
                        // For example "code": 400 reads as "400", has no letter and is dropped,
                        // while "E42" is kept.
                        if (!hasLetter) {
                            code = null;
                        }
                        if (code == null) {
                            if (details != null) {
                                code = readStringField(details, "error");
                            } else {
                                code = null;
                            }
                            if (code == null) {
                                if (error != null) {
                                    code = readStringField(error, "code");
                                } else {
                                    code = null;
                                }
                            }
                        }
                    }
                }

                // A top-level "message" wins over error.message.
                String message = readStringField(root, "message");
                if (message == null) {
                    if (error != null) {
                        message = readStringField(error, "message");
                    } else {
                        message = null;
                    }
                }

                // The trace id is looked up in this order: root traceId, then details.traceId,
                // then error.request_id.
                String traceId = readStringField(root, "traceId");
                if (traceId == null) {
                    if (details != null) {
                        traceId = readStringField(details, "traceId");
                    } else {
                        traceId = null;
                    }
                    if (traceId == null) {
                        if (error != null) {
                            traceId = readStringField(error, "request_id");
                        } else {
                            traceId = null;
                        }
                    }
                }

                // Validation errors put details.errors before the root errors, while violations
                // put root entries before details; both are copied into new ArrayLists.
                ArrayList validationErrors = new ArrayList(CollectionsKt.plus(readErrorList(details, "errors"), readErrorList(root, "errors")));
                ArrayList violations = new ArrayList(CollectionsKt.plus(readErrorList(root, "violations"), readErrorList(details, "violations")));
                result = new ParsedServerError(code, message, traceId, validationErrors, violations);
            } catch (Throwable failure) {
                result = ResultKt.createFailure(failure);
            }
            ParsedServerError empty = new ParsedServerError();
            parsed = (ParsedServerError) (result instanceof kotlin.Result.Failure ? empty : result);
        } else {
            parsed = new ParsedServerError();
        }

        // rawCode stays untouched for the technical text; code below holds the normalized form.
        String rawCode = parsed.errorCode;
        String message = parsed.message;
        // A server message that isDisplayable rejects is dropped, so the status defaults below
        // replace it. For example, "NullPointerException at Foo" is dropped because it contains
        // "exception".
        if (message == null || !isDisplayable(message)) {
            message = null;
        }

        String code;
        if (rawCode != null) {
            // The code is trimmed and uppercased, then must be 3 to 80 characters of A-Z, 0-9,
            // underscore, dot or hyphen, starting with a letter or digit. "account_locked" becomes
            // "ACCOUNT_LOCKED" and passes. "bad input" fails on the space and "AB" is too short,
            // so both fall back to the status.
            code = StringsKt.trim(rawCode).toString().toUpperCase(Locale.ROOT);
            Pattern pattern = Pattern.compile("[A-Z0-9][A-Z0-9_.-]{2,79}");
            if (!pattern.matcher(code).matches()) {
                code = null;
            }
        } else {
            code = null;
        }

        if (code == null) {
            // With no usable server code, the status decides. A 401 gives AUTH-001 only in LOGIN
            // and AUTH-003 otherwise, 502 lands in the 5xx range as API-500, and an unlisted
            // status such as 418 becomes "API-418".
            if (status == 400 || status == 422) {
                code = "INPUT-001";
            } else if (status == 401) {
                if (context == ErrorContext.LOGIN) {
                    code = "AUTH-001";
                } else {
                    code = "AUTH-003";
                }
            } else if (status == 403) {
                code = "AUTH-005";
            } else if (status == 404) {
                code = "API-404";
            } else if (status == 409) {
                code = "API-409";
            } else if (status == 429) {
                code = "API-429";
            } else if (status == 503) {
                code = "API-503";
            } else if (500 <= status && status < 600) {
                code = "API-500";
            } else {
                code = "API-" + status;
            }
        }

        // Matched against the normalized code, so a lowercase code matches too. The account messages
        // apply in any context and at any status.
        if (StringsKt.equals(code, "ACCOUNT_DISABLED", true)) {
            message = "This account has been disabled. Contact your administrator";
        } else if (StringsKt.equals(code, "ACCOUNT_LOCKED", true)) {
            message = "This account is temporarily locked. Contact your administrator";
        } else if (context == ErrorContext.PASSWORD_CHANGE && StringsKt.equals(code, "INVALID_CURRENT_PASSWORD", true)) {
            message = "The current password is incorrect";
        } else if (context == ErrorContext.PASSWORD_CHANGE && StringsKt.equals(code, "SAME_PASSWORD", true)) {
            message = "Choose a new password that is different from the current password";
        } else if (context == ErrorContext.PASSWORD_CHANGE && StringsKt.equals(code, "PASSWORD_POLICY_VIOLATION", true)) {
            // Violation texts are joined with spaces, lowercased and scanned for keywords. For
            // ["Must contain an uppercase letter", "Needs a number"] the hints are "an uppercase
            // letter" and "a number", which gives "Add an uppercase letter, a number".
            String violationText = CollectionsKt.joinToString(parsed.violations, " ", "", "", -1, "...", null).toLowerCase(Locale.ROOT);
            kotlin.collections.builders.ListBuilder hints = new kotlin.collections.builders.ListBuilder(10);
            // Both words must appear; the hint always says 8 characters, whatever count the server
            // text names.
            if (StringsKt.contains(violationText, "at least", false) && StringsKt.contains(violationText, "character", false)) {
                hints.add("at least 8 characters");
            }

            if (StringsKt.contains(violationText, "uppercase", false)) {
                hints.add("an uppercase letter");
            }

            if (StringsKt.contains(violationText, "lowercase", false)) {
                hints.add("a lowercase letter");
            }

            if (StringsKt.contains(violationText, "number", false)) {
                hints.add("a number");
            }

            if (StringsKt.contains(violationText, "special", false)) {
                hints.add("a symbol");
            }

            kotlin.collections.builders.ListBuilder builtHints = (kotlin.collections.builders.ListBuilder) CollectionsKt.build(hints);
            // When no keyword matched, the full policy sentence is used instead.
            if (builtHints.isEmpty()) {
                message = "Use at least 8 characters with uppercase, lowercase, a number, and a symbol";
            } else {
                message = "Add ".concat(CollectionsKt.joinToString(builtHints, ", ", "", "", -1, "...", null));
            }
        } else if (context == ErrorContext.PASSWORD_CHANGE && StringsKt.equals(code, "VALIDATION_FAILED", true)) {
            // Field names are matched in lowercase with no spaces, so "currentPassword must not be
            // blank" gives "Enter your current password". If both fields are named, the
            // update-the-app message is used.
            String validationText = CollectionsKt.joinToString(parsed.validationErrors, " ", "", "", -1, "...", null).toLowerCase(Locale.ROOT);
            if (StringsKt.contains(validationText, "currentpassword", false) && StringsKt.contains(validationText, "newpassword", false)) {
                message = "The app could not send the password fields. Update the app and try again";
            } else if (StringsKt.contains(validationText, "currentpassword", false)) {
                message = "Enter your current password";
            } else if (StringsKt.contains(validationText, "newpassword", false)) {
                message = "Enter a valid new password";
            } else {
                message = "Check the password fields and try again";
            }
        } else if (status == 401 && context == ErrorContext.LOGIN) {
            message = "The username or password is incorrect";
        } else if (status == 401) {
            message = "Your session has expired. Log in again";
        } else if (status == 403) {
            if (message == null) {
                message = "You do not have permission to perform this action";
            }
        } else if (status == 404) {
            if (message == null) {
                message = "The requested record was not found";
            }
        } else if (status == 409) {
            if (message == null) {
                message = "This action conflicts with the current record. Refresh and try again";
            }
        } else if (status != 422 && status != 400) {
            if (status == 429) {
                message = "Too many attempts. Wait a moment and try again";
            } else if (status == 503) {
                message = "The service is temporarily unavailable. Try again shortly";
            } else if (500 <= status && status < 600) {
                message = "The service could not complete the request. Try again";
            } else if (message == null) {
                message = "The request could not be completed";
            }
        } else if (message == null) {
            message = "Some information is invalid. Check it and try again";
        }

        // Only 408, 429 and any status of 500 or more are retryable, and only 500 or more is
        // reportable; 503 is both, 404 neither.
        boolean retryable = status == 408 || status == 429 || status >= 500;
        boolean reportable = status >= 500;
        String traceId = parsed.traceId;
        String codeSuffix;
        // The technical text uses the raw server code even when normalization rejected it, as in
        // "HTTP 400 / bad input", or just "HTTP 400" when there is none.
        if (rawCode != null) {
            codeSuffix = " / ".concat(rawCode);
        } else {
            codeSuffix = null;
        }
        String technicalMessage = "HTTP " + status + (codeSuffix == null ? "" : codeSuffix);
        return new AppError(code, message, retryable, reportable, traceId, technicalMessage);
    }

    // Server text is only shown when it is short and does not look like internal details.
    public static boolean isDisplayable(String text) {
        // Rejects blank text, text over 500 characters, and text containing any listed word in any
        // case; "select " must include the trailing space. "Invalid password" is rejected because
        // it contains "password".
        return !StringsKt.isBlank(text) && text.length() <= 500 && !StringsKt.contains(text, "exception", true) && !StringsKt.contains(text, "stack", true)
                && !StringsKt.contains(text, "select ", true) && !StringsKt.contains(text, "password", true) && !StringsKt.contains(text, "token", true);
    }

    /**
     * A null json, a missing key or a non-array value gives CollectionsKt.emptyList(). Array entries that are not JSON primitives,
     * or whose text fails StringsKt.isBlank, are skipped.
     */
    public static List readErrorList(JsonObject json, String key) {
        // Stays null unless the key holds an array, so absent keys and non-array values return
        // CollectionsKt.emptyList() below.
        ArrayList list = null;
        if (json != null) {
            com.google.gson.JsonElement element = json.get(key);
            if (element != null && !(element instanceof com.google.gson.JsonArray)) {
                element = null;
            }
            if (element != null) {
                if (!(element instanceof com.google.gson.JsonArray)) {
                    throw new IllegalStateException("Not a JSON Array: " + element);
                }
                com.google.gson.JsonArray array = (com.google.gson.JsonArray) element;
                list = new ArrayList<>();
                // Entries are read in array order, and duplicates are kept.
                List elements = array.asList();
                int size = elements.size();
                int index = 0;
                while (index < size) {
                    Object item = elements.get(index);
                    index++;
                    com.google.gson.JsonElement entry = (com.google.gson.JsonElement) item;
                    if (!(entry instanceof com.google.gson.JsonPrimitive)) {
                        entry = null;
                    }
                    String text;
                    // Numbers and booleans are primitives and are read as text, so 5 becomes "5";
                    // objects, arrays and JSON null are skipped.
                    if (entry == null || (text = entry.getAsString()) == null || StringsKt.isBlank(text)) {
                        text = null;
                    }
                    if (text != null) {
                        list.add(text);
                    }
                }
            }
        }
        // An array whose entries were all skipped returns an empty ArrayList instead, which still
        // equals the empty list.
        if (list == null) {
            return CollectionsKt.emptyList();
        }
        return list;
    }

    /**
     * json must be non-null, which is why callers check details and error first. Missing keys,
     * non-primitive values and text rejected by StringsKt.isBlank all give null.
     */
    public static String readStringField(JsonObject json, String key) {
        // An explicit JSON null is a JsonNull, not a primitive, so it reads as null; a number such
        // as 400 reads as "400".
        com.google.gson.JsonElement element = json.get(key);
        if (element instanceof com.google.gson.JsonPrimitive) {
            String value = element.getAsString();
            if (value != null && !StringsKt.isBlank(value)) {
                return value;
            }
        }
        return null;
    }

    /**
     * Handles any throwable the checks above did not match. Defaults 16 keeps both flags true. The
     * technical text is the full class name plus the message, such as
     * "java.lang.IllegalStateException: boom", and ends in ": " when the message is null.
     */
    public static AppError fallbackError(Throwable throwable) {
        String message = throwable.getMessage();
        return new AppError("APP-001", "Something went wrong. Try again", true, true,
                throwable.getClass().getName() + ": " + (message == null ? "" : message), 16);
    }
}
