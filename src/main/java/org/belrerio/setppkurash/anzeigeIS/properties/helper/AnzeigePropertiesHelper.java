/*
 * Gives the rest of the program named static getters and setters over the single property set held
 * by the AnzeigeMaster singleton, plus setAnzeigeProperty for any key passed as a string. Every
 * method fetches AnzeigeMaster.getInstance() afresh and reads or writes one key through
 * getAnzeigeprops(), so nothing is cached in this class and callers always see the instance's
 * current values. All values are strings: flags are kept as "true"/"false" and numbers as text
 * such as "20". Setters only change the in-memory set, while loadAnzeigeProps and saveAnzeigeProps
 * delegate filling it and writing it out to AnzeigeMaster, and setDefaults seeds a fixed group of
 * keys.
 */
package org.belrerio.setppkurash.anzeigeIS.properties.helper;

import org.belrerio.setppkurash.anzeigeIS.beans.AnzeigeMaster;

/**
 * Utility for reading and writing application properties (background, fixed text,
 * language, etc.) stored in the AnzeigeMaster instance.
 */
public class AnzeigePropertiesHelper {

    /**
     * Passes on the raw value from getProperty with no null or default handling, as do the other
     * plain getters below; getPpkurashgoldenscoretime is the one getter that maps null to an empty
     * string.
     */
    public static String getBackground() {
        return AnzeigeMaster.getInstance().getAnzeigeprops().getProperty("ppbackground");
    }

    public static String getPpfixedtext() {
        return AnzeigeMaster.getInstance().getAnzeigeprops().getProperty("ppfixedtext");
    }

    public static String getLanguage() {
        return AnzeigeMaster.getInstance().getAnzeigeprops().getProperty("language");
    }

    /**
     * None of the setters in this class calls this, so saving is always a separate step taken
     * after values have been set.
     */
    public static void saveAnzeigeProps() {
        AnzeigeMaster.getInstance().saveProps();
    }

    /**
     * Delegates to AnzeigeMaster.loadProps, which acts on the same instance that every getter and
     * setter here reads from.
     */
    public static void loadAnzeigeProps() {
        AnzeigeMaster.getInstance().loadProps();
    }
    
        /**
         * Generic setter that takes the key as a plain string, for keys with no named accessor
         * here; it does no checking of either the key or the value.
         */
        public static void setAnzeigeProperty(String prop, String text) {
        AnzeigeMaster.getInstance().getAnzeigeprops().setProperty(prop, text);
    }
    
    public static void setBackground(String text) {
        AnzeigeMaster.getInstance().getAnzeigeprops().setProperty("ppbackground", text);
    }

    public static void setPpfixedtext(String text) {
        AnzeigeMaster.getInstance().getAnzeigeprops().setProperty("ppfixedtext", text);
    }

    public static void setLanguage(String text) {
        AnzeigeMaster.getInstance().getAnzeigeprops().setProperty("language", text);
    }
    
    public static String getFontsizenames() {
        return AnzeigeMaster.getInstance().getAnzeigeprops().getProperty("fontsizenames");
    }
    
    public static void setFontsizenames(String text) {
        AnzeigeMaster.getInstance().getAnzeigeprops().setProperty("fontsizenames", text);
    }
    
    public static String getHideoptions() {
        return AnzeigeMaster.getInstance().getAnzeigeprops().getProperty("hideoptions");
    }
    
    public static void setHideoptions(String text) {
        AnzeigeMaster.getInstance().getAnzeigeprops().setProperty("hideoptions", text);
    }
    
    /**
     * Returns the eskamode value, which at that point is "true", when shirolabeling is "false" and
     * eskamode is "true"; in every other case it returns shirolabeling as stored. Switching
     * eskamode on therefore makes this getter report "true" while the stored shirolabeling stays
     * "false". For example, "false" plus eskamode "true" gives "true", and shirolabeling "true"
     * gives "true" whatever eskamode holds.
     */
    public static String getShirolabeling() {
        String shirolabeling = AnzeigeMaster.getInstance().getAnzeigeprops().getProperty("shirolabeling");
        // Both tests use equals against a literal, so the override applies only when the stored
        // texts are exactly "false" and "true"; a value such as "TRUE" falls through to the else
        // branch.
        if (shirolabeling.equals("false") && AnzeigeMaster.getInstance().getAnzeigeprops().getProperty("eskamode").equals("true")) {
            return AnzeigeMaster.getInstance().getAnzeigeprops().getProperty("eskamode");
        }
        else {
            return AnzeigeMaster.getInstance().getAnzeigeprops().getProperty("shirolabeling");
        }
    }
    
    public static void setShirolabeling(String text) {
        AnzeigeMaster.getInstance().getAnzeigeprops().setProperty("shirolabeling", text);
    }
    
    public static String getEskamode() {
        return AnzeigeMaster.getInstance().getAnzeigeprops().getProperty("eskamode");
    }
    
    public static void setEskamode(String text) {
        AnzeigeMaster.getInstance().getAnzeigeprops().setProperty("eskamode", text);
    }
    
    public static String getWarnsound() {
        return AnzeigeMaster.getInstance().getAnzeigeprops().getProperty("warnsound");
    }
    
    public static void setWarnsound(String text) {
        AnzeigeMaster.getInstance().getAnzeigeprops().setProperty("warnsound", text);
    }
    
    /**
     * The accessor name and the property key differ: the value is stored under
     * "setppkurashversion".
     */
    public static String getSetppisversion() {
        return AnzeigeMaster.getInstance().getAnzeigeprops().getProperty("setppkurashversion");
    }
    
    public static void setSetppisversion(String text) {
        AnzeigeMaster.getInstance().getAnzeigeprops().setProperty("setppkurashversion", text);
    }
    
    public static String getPpcountrycodenoflag() {
        return AnzeigeMaster.getInstance().getAnzeigeprops().getProperty("ppcountrycodenoflag");
    }
    
    public static void setPpcountrycodenoflag(String text) {
        AnzeigeMaster.getInstance().getAnzeigeprops().setProperty("ppcountrycodenoflag", text);
    }
    
    public static String getMatchtime() {
        return AnzeigeMaster.getInstance().getAnzeigeprops().getProperty("matchtime");
    }
    
    public static void setMatchtime(String text) {
        AnzeigeMaster.getInstance().getAnzeigeprops().setProperty("matchtime", text);
    }
    
    public static String getWinnerpointoption() {
        return AnzeigeMaster.getInstance().getAnzeigeprops().getProperty("winnerpointoption");
    }
    
    public static void setWinnerpointoption(String text) {
        AnzeigeMaster.getInstance().getAnzeigeprops().setProperty("winnerpointoption", text);
    }
    
    public static String getPplogo() {
        return AnzeigeMaster.getInstance().getAnzeigeprops().getProperty("pplogo");
    }
    
    public static void setPplogo(String text) {
        AnzeigeMaster.getInstance().getAnzeigeprops().setProperty("pplogo", text);
    }
    
    public static String getPpnumberofrounds() {
        return AnzeigeMaster.getInstance().getAnzeigeprops().getProperty("ppnumberofrounds");
    }
    
    public static void setPpnumberofrounds(String text) {
        AnzeigeMaster.getInstance().getAnzeigeprops().setProperty("ppnumberofrounds", text);
    }
    
    public static String getPpisenchosentimecustom() {
        return AnzeigeMaster.getInstance().getAnzeigeprops().getProperty("ppisenchosentimecustom");
    }
    
    public static void setPpisenchosentimecustom(String text) {
        AnzeigeMaster.getInstance().getAnzeigeprops().setProperty("ppisenchosentimecustom", text);
    }
    
    public static String getPpisenchosenkeeppointspenalties() {
        return AnzeigeMaster.getInstance().getAnzeigeprops().getProperty("ppisenchosenkeeppointspenalties");
    }
    
    public static void setPpisenchosenkeeppointspenalties(String text) {
        AnzeigeMaster.getInstance().getAnzeigeprops().setProperty("ppisenchosenkeeppointspenalties", text);
    }
    
    public static String getPpcountries() {
        return AnzeigeMaster.getInstance().getAnzeigeprops().getProperty("ppcountries");
    }
    
    public static void setPpcountries(String text) {
        AnzeigeMaster.getInstance().getAnzeigeprops().setProperty("ppcountries", text);
    }
    
    public static String getPpcountrycodes() {
        return AnzeigeMaster.getInstance().getAnzeigeprops().getProperty("ppcountrycodes");
    }
    
    public static void setPpcountrycodes(String text) {
        AnzeigeMaster.getInstance().getAnzeigeprops().setProperty("ppcountrycodes", text);
    }
    
    public static String getPpcoloridleothercolor() {
        return AnzeigeMaster.getInstance().getAnzeigeprops().getProperty("ppcoloridleothercolor");
    }
    
    public static void setPpcoloridleothercolor(String text) {
        AnzeigeMaster.getInstance().getAnzeigeprops().setProperty("ppcoloridleothercolor", text);
    }

    public static String getPpblinkonpoint() {
        return AnzeigeMaster.getInstance().getAnzeigeprops().getProperty("ppblinkonpoint");
    }
    
    public static void setPpblinkonpoint(String text) {
        AnzeigeMaster.getInstance().getAnzeigeprops().setProperty("ppblinkonpoint", text);
    }
    
    public static String getPpusesimpledesign() {
        return AnzeigeMaster.getInstance().getAnzeigeprops().getProperty("ppusesimpledesign");
    }
    
    public static void setPpusesimpledesign(String text) {
        AnzeigeMaster.getInstance().getAnzeigeprops().setProperty("ppusesimpledesign", text);
    }

    public static String getPposaekomitime() {
        return AnzeigeMaster.getInstance().getAnzeigeprops().getProperty("pposaekomitime");
    }
    
    public static void setPposaekomitime(String text) {
        AnzeigeMaster.getInstance().getAnzeigeprops().setProperty("pposaekomitime", text);
    }
    
    /**
     * Turns an absent key into an empty string so callers get no null. setDefaults does not write
     * this key, so this fallback is what covers a missing value.
     */
    public static String getPpkurashgoldenscoretime() {
        String ret = AnzeigeMaster.getInstance().getAnzeigeprops().getProperty("ppkurashgoldenscoretime");
        if (ret == null) {
            return "";
        }
        return ret;
    }
    
    public static void setPpkurashgoldenscoretime(String text) {
        AnzeigeMaster.getInstance().getAnzeigeprops().setProperty("ppkurashgoldenscoretime", text);
    }
    
    /**
     * Overwrites nineteen keys with fixed starting values. Flags get "false" or "true", the font
     * size gets "20", the winner point option and number of rounds get "1", and warn sound,
     * version, match time, logo and the other free-text entries get an empty string. Keys it does
     * not touch, such as eskamode, ppcountries, ppcountrycodes and ppkurashgoldenscoretime, keep
     * whatever the set already holds. It does not call saveAnzeigeProps itself.
     */
    public static void setDefaults() {
        AnzeigePropertiesHelper.setBackground("black");
        AnzeigePropertiesHelper.setPpfixedtext("false");
        AnzeigePropertiesHelper.setLanguage("english");
        AnzeigePropertiesHelper.setFontsizenames("20");
        AnzeigePropertiesHelper.setHideoptions("false");
        // Even with this set to "false", getShirolabeling returns "true" whenever eskamode, which
        // this method leaves alone, is "true".
        AnzeigePropertiesHelper.setShirolabeling("false");
        AnzeigePropertiesHelper.setWarnsound("");
        AnzeigePropertiesHelper.setSetppisversion("");
        AnzeigePropertiesHelper.setPpcountrycodenoflag("false");
        AnzeigePropertiesHelper.setMatchtime("");
        AnzeigePropertiesHelper.setWinnerpointoption("1");
        AnzeigePropertiesHelper.setPplogo("");
        AnzeigePropertiesHelper.setPpnumberofrounds("1");
        AnzeigePropertiesHelper.setPpisenchosentimecustom("");
        AnzeigePropertiesHelper.setPpisenchosenkeeppointspenalties("");
        AnzeigePropertiesHelper.setPpcoloridleothercolor("true");
        AnzeigePropertiesHelper.setPpblinkonpoint("true");
        AnzeigePropertiesHelper.setPpusesimpledesign("false");
        AnzeigePropertiesHelper.setPposaekomitime("");
    }
    
}
