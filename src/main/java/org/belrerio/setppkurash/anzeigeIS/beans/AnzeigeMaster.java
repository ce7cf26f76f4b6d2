/*
 * Keeps the display settings in one shared Properties object: loadProps refills it from
 * anzeige.properties in the working directory, saveProps writes it back, and getResourceBundle
 * builds the bundle name from its language entry. Callers reach it only through getInstance, so a
 * change made by one is seen by all.
 */
package org.belrerio.setppkurash.anzeigeIS.beans;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;
import java.util.ResourceBundle;

/**
 * Holds the display settings, read from and written to the settings file in the working
 * directory.
 */
public class AnzeigeMaster {

    private static final String PROPS_FILE = "anzeige.properties";

    private static final AnzeigeMaster INSTANCE = new AnzeigeMaster();

    private final Properties anzeigeprops = new Properties();

    public static AnzeigeMaster getInstance() {
        return INSTANCE;
    }

    public Properties getAnzeigeprops() {
        return anzeigeprops;
    }

    public void loadProps() {
        try (InputStream in = new FileInputStream(PROPS_FILE)) {
            // Runs only once the file has opened, so a missing file keeps the settings already
            // held; the clear stops keys dropped from the file from surviving a reload.
            anzeigeprops.clear();
            anzeigeprops.load(in);
        } catch (IOException e) {
            // Failures are only printed, so callers carry on with whatever settings are held.
            e.printStackTrace();
        }
    }

    public void saveProps() {
        try (OutputStream out = new FileOutputStream(PROPS_FILE)) {
            anzeigeprops.store(out, null);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The bundle of the language setting, e.g. "english" gives languages.english_ppkurash.
     */
    public ResourceBundle getResourceBundle() {
        return ResourceBundle.getBundle("languages." + anzeigeprops.getProperty("language") + "_ppkurash");
    }
}
