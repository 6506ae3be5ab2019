/*
 * Builds a short-keyed JSON object through chained setters on one shared instance and renders it
 * with toJson. Callers must call reset first: until params exists, every setter does nothing and
 * toJson returns an empty string. The same JsonObject is reused across reports, so reset blanks
 * the known keys instead of creating a new object, and concurrent callers would write into the
 * same object.
 */
package app.stat.report;

import com.google.gson.JsonObject;

public class ReportJsonBuilder {
    /**
     * Null until the first reset; every setter checks it, so calls made before then are dropped.
     */
    public JsonObject params = null;

    public static volatile ReportJsonBuilder instance;

    /**
     * Double-checked locking: the volatile field lets the unlocked first check see a fully built
     * object, and the second check inside the lock stops two threads from each creating one.
     */
    public static ReportJsonBuilder getInstance() {
        if (instance == null) {
            synchronized (ReportJsonBuilder.class) {
                if (instance == null) {
                    instance = new ReportJsonBuilder();
                }
            }
        }
        return instance;
    }


    /**
     * The first call only creates an empty object; later calls overwrite t, p, n, s, c, ex and ex2
     * with empty strings, so keys from an earlier report stay present but blank.
     */
    public ReportJsonBuilder reset() {
        if (params == null) {
            params = new JsonObject();
        } else {
            setType("");
            setPage("");
            setName("");
            if (params != null) {
                try {
                    params.addProperty("s", "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            setCode("");
            setExtra("");
            if (params != null) {
                try {
                    params.addProperty("ex2", "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return this;
    }


    public ReportJsonBuilder setCode(String code) {
        if (params != null) {
            try {
                params.addProperty("c", code);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return this;
    }

    public ReportJsonBuilder setExtra(String extra) {
        if (params != null) {
            try {
                params.addProperty("ex", extra);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return this;
    }

    public ReportJsonBuilder setName(String name) {
        if (params != null) {
            try {
                params.addProperty("n", name);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return this;
    }

    /**
     * Shares the key p with setPage, so whichever runs last wins; a page object set here becomes
     * an empty string on the next reset.
     */
    public ReportJsonBuilder setPageParams(JsonObject pageParams) {
        if (params != null) {
            try {
                params.add("p", pageParams);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return this;
    }


    public ReportJsonBuilder setPage(String page) {
        if (params != null) {
            try {
                params.addProperty("p", page);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return this;
    }

    public ReportJsonBuilder setType(String type) {
        if (params != null) {
            try {
                params.addProperty("t", type);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return this;
    }

    /**
     * Returns an empty string, not "{}", when reset has never been called.
     */
    public String toJson() {
        if (params != null) {
            return params.toString();
        }
        return "";
    }

}
