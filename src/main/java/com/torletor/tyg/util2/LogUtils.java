/*
 * Wrapper over android.util.Log controlled by static flags, all false here, so nothing is logged
 * and each logging method returns 99. The static block creates a FileLogger only when file logging
 * is enabled. debug and error also write to the file logger when one exists; info writes only to
 * the console.
 */
package com.torletor.tyg.util2;

import android.util.Log;

import java.io.IOException;

public class LogUtils {
    private static boolean consoleEnabled = false;
    private static boolean traceEnabled = false;
    private static boolean fileLogEnabled = false;
    private static FileLogger fileLogger;

    static {

        try {
            if (fileLogEnabled) {
            	fileLogger = new FileLogger();
            }
        } catch (RuntimeException e) {
            Log.e("LogHelper", e.toString());
        } catch (IOException e) {
            Log.e("LogHelper", e.toString());
        }
    }

    public static int debug(String strTag, String strMsg) {
        // A null message is turned into "" before it reaches Log or the file logger.
        if (strMsg == null) {
            strMsg = "";
        }

        int intLog = 0;

        writeDebugToFile(strTag, strMsg);

        if (consoleEnabled) {
            intLog = Log.d(strTag, strMsg);
        } else {
            // 99 marks a skipped console write in place of the count that Log would return.
            intLog = 99;
        }

        return intLog;
    }

    public static int error(String strTag, String strMsg) {
        if (strMsg == null) {
            strMsg = "";
        }

        int intLog = 0;

        writeErrorToFile(strTag, strMsg);

        if (consoleEnabled) {
            intLog = Log.e(strTag, strMsg);
        } else {
            intLog = 99;
        }

        return intLog;
    }

    public static int info(String strTag, String strMsg) {
        if (strMsg == null) {
            strMsg = "";
        }

        int intLog = 0;

        if (consoleEnabled) {
            intLog = Log.i(strTag, strMsg);
        } else {
            intLog = 99;
        }

        return intLog;
    }

    public static void writeErrorToFile(final String strTag, final String strMsg) {
    	// Requires both the flag and a logger, because the logger stays null when its creation
    	// failed or was disabled.
    	if(fileLogger != null && fileLogEnabled) {
    		fileLogger.log(Log.ERROR, strTag, strMsg);
    	}
    }

    public static void writeDebugToFile(final String strTag, final String strMsg) {
    	if(fileLogger != null && fileLogEnabled) {
    		fileLogger.log(Log.DEBUG, strTag, strMsg);
    	}
    }

}
