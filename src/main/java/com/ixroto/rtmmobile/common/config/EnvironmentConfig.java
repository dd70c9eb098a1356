/*
 * Picks build settings by comparing the fixed ENVIRONMENT constant, case-insensitively, against
 * four environment keys. The base URL is read from string resources through RTMApplication's
 * static context, so it needs the application to have been created first.
 */
package com.ixroto.rtmmobile.common.config;

import com.ixroto.rtmmobile.R;
import com.ixroto.rtmmobile.common.RTMApplication;

public class EnvironmentConfig {

    private static final String UAT_ENV = "uatEnv";
    private static final String INT_ENV = "intEnv";
    private static final String PROD_ENV = "productionEnv";
    private static final String DEV_ENV = "devEnv";

    // Environment this build targets
    private static final String ENVIRONMENT = PROD_ENV;


    // Every environment currently uses the same scale factor
    public static float getScaleFactor(){
        if (DEV_ENV.equalsIgnoreCase(ENVIRONMENT)) {
            return 1.2f;
        } else if (INT_ENV.equalsIgnoreCase(ENVIRONMENT)) {
            return 1.2f;
        } else if (UAT_ENV.equalsIgnoreCase(ENVIRONMENT)) {
            return 1.2f;
        }
        return 1.2f;
    }

    /**
     * With ENVIRONMENT set to productionEnv, none of the first three branches match and
     * base_url_production is returned; changing the constant selects another resource.
     */
    public static String getBaseUrl() {
        if (DEV_ENV.equalsIgnoreCase(ENVIRONMENT)) {
            return RTMApplication.getAppContext().getString(R.string.base_url_dev);
        } else if (INT_ENV.equalsIgnoreCase(ENVIRONMENT)) {
            return RTMApplication.getAppContext().getString(R.string.base_url_int);
        } else if (UAT_ENV.equalsIgnoreCase(ENVIRONMENT)) {
            return RTMApplication.getAppContext().getString(R.string.base_url_uat);
        }
        // Any value other than the three named keys falls through here, including productionEnv
        // itself.
        return RTMApplication.getAppContext().getString(R.string.base_url_production);
    }


    // Returns true when the build targets the production environment
    public static boolean isProductionEnv(){
        return PROD_ENV.equalsIgnoreCase(ENVIRONMENT);
    }
}
