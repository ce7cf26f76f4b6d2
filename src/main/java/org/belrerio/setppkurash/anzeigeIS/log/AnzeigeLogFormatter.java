package org.belrerio.setppkurash.anzeigeIS.log;

import java.util.logging.Formatter;
import java.util.logging.LogRecord;

import org.belrerio.setppkurash.anzeigeIS.utils.DateUtils;

/**
 * Writes each record on one line, in the shape of the log area's lines: date, level, message.
 */
public class AnzeigeLogFormatter extends Formatter {

    @Override
    public String format(LogRecord record) {
        return DateUtils.getLogDateFormated() + " [" + record.getLevel() + "] " + formatMessage(record)
                + System.lineSeparator();
    }
}
