/*
 * Drives AKAComponent and AOComponent only by event codes sent through a controller, and reads
 * back their packed points, the HALOL view and the end of the blink loop. JUnit makes a new test
 * instance, and so a new controller, for each test, so panels from earlier tests get no events.
 */
package org.belrerio.setppkurash.anzeigeIS.components;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;

import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.belrerio.setppkurash.anzeigeIS.AnzeigeControllerIS;
import org.belrerio.setppkurash.anzeigeIS.properties.helper.AnzeigePropertiesHelper;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ScorePanelsTest {

    private final AnzeigeControllerIS controller = new AnzeigeControllerIS();

    @BeforeAll
    static void loadSettings() {
        AnzeigePropertiesHelper.loadAnzeigeProps();
    }

    /**
     * Sends each code in order with an empty message, on the calling thread.
     */
    private void send(int... events) {
        for (int event : events) {
            controller.notifyListeners(event, "");
        }
    }

    @Test
    void akaEventsAddRemoveAndReset() {
        AKAComponent aka = new AKAComponent(Color.BLACK, 0, controller, false);
        AOComponent ao = new AOComponent(Color.BLACK, 0, controller, false);
        // One 100, two 101 and three 99 give 1203, so each add code counts in its own decimal
        // place; AO's total stays 0.
        send(100, 101, 101, 99, 99, 99);
        assertEquals(1203, aka.getPoints());
        assertEquals(0, ao.getPoints());
        // One step off each of the three places: 1203 - 1000 - 100 - 1 = 102.
        send(106, 107, 105);
        assertEquals(102, aka.getPoints());
        // Code 4 takes one more off the lowest place: 102 becomes 101.
        send(4);
        assertEquals(101, aka.getPoints());
        // A remove with nothing left in that place is expected to leave the count at 0, not below.
        send(106);
        assertEquals(0, aka.getPointsIppon());
        // Code 5 clears the whole AKA score.
        send(5);
        assertEquals(0, aka.getPoints());
    }

    @Test
    void aoEventsAddRemoveAndReset() {
        AKAComponent aka = new AKAComponent(Color.BLACK, 0, controller, false);
        AOComponent ao = new AOComponent(Color.BLACK, 0, controller, false);
        send(103, 104, 104, 102, 102, 102);
        assertEquals(1203, ao.getPoints());
        assertEquals(0, aka.getPoints());
        send(109, 110, 108);
        assertEquals(102, ao.getPoints());
        send(7);
        assertEquals(101, ao.getPoints());
        send(109);
        assertEquals(0, ao.getPointsIppon());
        send(8);
        assertEquals(0, ao.getPoints());
    }

    @Test
    void events44And117ResetBothPanels() {
        AKAComponent aka = new AKAComponent(Color.BLACK, 0, controller, false);
        AOComponent ao = new AOComponent(Color.BLACK, 0, controller, false);
        // Both panels score again before each reset code, so each code is checked from non-zero
        // points.
        for (int reset : new int[] {44, 117}) {
            send(100, 103, reset);
            assertEquals(0, aka.getPoints());
            assertEquals(0, ao.getPoints());
        }
    }

    /** The HALOL check runs on the event thread, so this waits for it before reading the panel. */
    private boolean showsHalol(Container panel) throws Exception {
        // The empty task runs only after the tasks queued before it, so the panel is read once
        // they are done.
        SwingUtilities.invokeAndWait(() -> {
        });
        Component[] shown = panel.getComponents();
        boolean halol = shown.length == 1 && shown[0] instanceof JLabel && "HALOL".equals(((JLabel) shown[0]).getText());
        // Any view other than HALOL must show exactly three children.
        assertEquals(halol ? 1 : 3, shown.length);
        return halol;
    }

    @Test
    void khalolShowsHalolUntilItIsRemoved() throws Exception {
        AKAComponent aka = new AKAComponent(Color.BLACK, 0, controller, false);
        AOComponent ao = new AOComponent(Color.BLACK, 0, controller, false);
        assertFalse(showsHalol(aka));
        send(100, 103);
        assertTrue(showsHalol(aka));
        assertTrue(showsHalol(ao));
        // 106 takes back AKA's 100 and 8 clears AO, after which neither panel is expected to show
        // HALOL.
        send(106, 8);
        assertFalse(showsHalol(aka));
        assertFalse(showsHalol(ao));
    }

    @Test
    void fromScoreDecodersReadBackThePackedCounts() {
        AKAComponent aka = new AKAComponent(Color.BLACK, 0, controller, false);
        AOComponent ao = new AOComponent(Color.BLACK, 0, controller, false);
        // 11299 is expected to read back as 1, 2 and 99 on both sides.
        assertEquals(1, aka.getPointsIpponFromScore(11299));
        assertEquals(2, aka.getPointsWazariFromScore(11299));
        assertEquals(99, aka.getPointsYukoFromScore(11299));
        assertEquals(1, ao.getPointsIpponFromScore(11299));
        assertEquals(2, ao.getPointsWazariFromScore(11299));
        assertEquals(99, ao.getPointsYukoFromScore(11299));
    }

    @Test
    void blinkLoopEndsOnEvent44WithCountsAtZero() throws Exception {
        AKAComponent aka = new AKAComponent(Color.BLACK, 0, controller, false);
        send(101);
        Thread blink = new Thread(aka);
        blink.start();
        // The loop sets its flag when it starts, so the stop must come once it is sleeping.
        while (blink.getState() != Thread.State.TIMED_WAITING) {
            Thread.sleep(10);
        }
        send(44);
        // Bounded, so a loop that does not stop fails the test instead of hanging it.
        blink.join(2000);
        assertFalse(blink.isAlive());
        assertEquals(0, aka.getPoints());
    }
}
