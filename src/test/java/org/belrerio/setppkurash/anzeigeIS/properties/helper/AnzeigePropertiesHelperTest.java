/*
 * Runs the settings helper against the real anzeige.properties in the working directory: its bytes
 * are kept before each test and written back after, then reloaded, so saves and setters made here
 * reach no other test.
 */
package org.belrerio.setppkurash.anzeigeIS.properties.helper;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;

import org.belrerio.setppkurash.anzeigeIS.beans.AnzeigeMaster;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class AnzeigePropertiesHelperTest {

    private static final Path SETTINGS = Path.of("anzeige.properties");

    private byte[] shipped;

    @BeforeEach
    void load() throws Exception {
        shipped = Files.readAllBytes(SETTINGS);
        AnzeigePropertiesHelper.loadAnzeigeProps();
    }

    @AfterEach
    void putShippedSettingsBack() throws Exception {
        Files.write(SETTINGS, shipped);
        AnzeigePropertiesHelper.loadAnzeigeProps();
    }

    @Test
    void savedDefaultsComeBackOnLoad() {
        AnzeigePropertiesHelper.setBackground("white");
        AnzeigePropertiesHelper.setEskamode("true");
        AnzeigePropertiesHelper.setDefaults();
        AnzeigePropertiesHelper.saveAnzeigeProps();
        // Changed only in memory after the save; the load below is expected to replace them.
        AnzeigePropertiesHelper.setLanguage("german");
        AnzeigePropertiesHelper.setEskamode("false");

        AnzeigePropertiesHelper.loadAnzeigeProps();

        // The expected values are those the save stored after setDefaults, with eskamode still
        // true as set before it.
        assertEquals("black", AnzeigePropertiesHelper.getBackground());
        assertEquals("english", AnzeigePropertiesHelper.getLanguage());
        assertEquals("true", AnzeigePropertiesHelper.getEskamode());
        assertEquals("1", AnzeigePropertiesHelper.getPpnumberofrounds());
    }

    @Test
    void eskamodeForcesShiroLabeling() {
        AnzeigePropertiesHelper.setShirolabeling("false");
        assertEquals("false", AnzeigePropertiesHelper.getShirolabeling());
        // Turning eskamode on is expected to turn shirolabeling on as well.
        AnzeigePropertiesHelper.setEskamode("true");
        assertEquals("true", AnzeigePropertiesHelper.getShirolabeling());
    }

    @Test
    void absentGoldenScoreTimeReadsEmpty() {
        AnzeigePropertiesHelper.setPpkurashgoldenscoretime("2:00");
        assertEquals("2:00", AnzeigePropertiesHelper.getPpkurashgoldenscoretime());
        // Removed straight from the shared Properties; the getter is then expected to give an
        // empty string, not null.
        AnzeigeMaster.getInstance().getAnzeigeprops().remove("ppkurashgoldenscoretime");
        assertEquals("", AnzeigePropertiesHelper.getPpkurashgoldenscoretime());
    }
}
