package org.belrerio.setppkurash.anzeigeIS.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {

    /**
     * The current date and time, as it starts every line of the log.
     */
    public static String getLogDateFormated() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
