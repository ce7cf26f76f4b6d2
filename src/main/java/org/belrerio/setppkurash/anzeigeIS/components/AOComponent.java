/*
 * Shows the AO side's score as three seven-segment counters labelled K, Y and C, replaced by a
 * large HALOL label while the ippon count is above zero. Events from the controller arrive in
 * update. Score codes go through addPoints or removePoints into updatePoints, which sets the
 * Segment7 values and then swaps the panel contents on the Swing event thread. In logging mode
 * every handled event is reported back to the controller under another code. Blinking, through
 * either the run loop or blinkOnPoint, toggles the segments' no-focus color between the background
 * and text colors.
 */
package org.belrerio.setppkurash.anzeigeIS.components;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.SwingWorker;

import org.belrerio.setppkurash.anzeigeIS.AnzeigeControllerIS;
import org.belrerio.setppkurash.anzeigeIS.constants.MainConstants;
import org.belrerio.setppkurash.anzeigeIS.interfaces.IAnzeigeEventListener;
import org.belrerio.setppkurash.anzeigeIS.properties.helper.AnzeigePropertiesHelper;

public class AOComponent extends JPanel implements Runnable, IAnzeigeEventListener
{




    private static final long serialVersionUID = -1295753154920288726L;

    /**
     * Selects entries in the MainConstants per-mode arrays and the controller listener group; set
     * from the mode argument.
     */
    private int displayMode;

    /**
     * Starts as the AO color and becomes white in the decorated design; blinks always end by
     * restoring the segments to it.
     */
    private Color textColor;

    /**
     * Caller-supplied background, also used as the segments' no-focus color during the off phase
     * of a blink.
     */
    private Color backColor;

    Segment7 ipponSegment;

    Segment7 wazariSegment;

    Segment7 yukoSegment;

    /**
     * Counts shown by the segments; removePoints clamps each one at zero.
     */
    private int ipponCount = 0;

    private int yukoCount = 0;

    private int wazariCount = 0;

    /**
     * Written by stopBlink on another thread and read by the run loop, hence volatile.
     */
    private volatile boolean blinking;

    /**
     * Pause in milliseconds between toggles in run.
     */
    private long blinkInterval = 500;

    private AnzeigeControllerIS controller;

    /**
     * Set for the logging instance, which keeps the opaque simple design and reports events to the
     * controller.
     */
    private boolean logEnabled = false;

    /**
     * Created in initComponent; the three panels are reused each time checkIfIpponLabel rebuilds
     * the layout.
     */
    private JLabel ipponLabel;
    private JLabel wazariLabel;
    private JLabel yukoLabel;
    private JLabel halolLabel;
    private JPanel ipponPanel;
    private JPanel wazariPanel;
    private JPanel yukoPanel;

    /**
     * The segments are created before initComponent places them, and registerPanel comes after it,
     * because events lead to checkIfIpponLabel, which needs the finished panels. In the decorated
     * design the segments also receive the AO color as their last argument.
     */
    public AOComponent(Color colorb, int mode, AnzeigeControllerIS acontrol, boolean logging)
    {
        this.displayMode = 3;
        this.textColor = MainConstants.getAOColor();

        this.backColor = colorb;
        displayMode = mode;
        controller = acontrol;
        logEnabled = logging;

        // The decorated design applies unless the property is "true" or logging is on: white text
        // and transparent panel and segments.
        if (!AnzeigePropertiesHelper.getPpusesimpledesign().equals("true") && !logging)
        {
            textColor = Color.WHITE;
            ipponSegment = new Segment7(0, textColor, textColor, false, false, false, false, mode, MainConstants.getAOColor());
            wazariSegment = new Segment7(0, textColor, textColor, false, false, false, false, mode, MainConstants.getAOColor());
            yukoSegment = new Segment7(0, textColor, textColor, false, false, false, false, mode, MainConstants.getAOColor());
            setOpaque(false);
            ipponSegment.setOpaque(false);
            wazariSegment.setOpaque(false);
            yukoSegment.setOpaque(false);
        }
        else
        {
            ipponSegment = new Segment7(0, textColor, textColor, false, false, false, false, mode);
            wazariSegment = new Segment7(0, textColor, textColor, false, false, false, false, mode);
            yukoSegment = new Segment7(0, textColor, textColor, false, false, false, false, mode);
            setOpaque(true);
            setBackground(backColor);
        }
        initComponent();
        registerPanel();
        // Decorated segments get factors scaled by 1.3 and truncated; for example, 10 becomes 13
        // and 4 becomes 5.
        if (!AnzeigePropertiesHelper.getPpusesimpledesign().equals("true") && !logging)
        {
            ipponSegment.setFactor((int) (MainConstants.DISPLAY_SEGMENT_MIN_FACTOR[mode] * 1.3),
                    (int) (MainConstants.DISPLAY_SEGMENT_MAX_FACTOR[mode] * 1.3));
            wazariSegment.setFactor((int) (MainConstants.DISPLAY_SEGMENT_MIN_FACTOR[mode] * 1.3),
                    (int) (MainConstants.DISPLAY_SEGMENT_MAX_FACTOR[mode] * 1.3));
            yukoSegment.setFactor((int) (MainConstants.DISPLAY_SEGMENT_MIN_FACTOR[mode] * 1.3),
                    (int) (MainConstants.DISPLAY_SEGMENT_MAX_FACTOR[mode] * 1.3));
            setOpaque(false);
        }
        // All counts are zero here, so the three columns are shown.
        checkscorevisible();
    }

    @Override
    public void registerPanel()
    {
        // After this call the controller can deliver events for this display mode.
        controller.getListeners(displayMode).add(this);
    }

    /**
     * Labels read textColor, which the constructor has already settled. halolLabel is only created
     * here; checkIfIpponLabel decides when it is shown.
     */
    public void initComponent()
    {
        ipponLabel = new JLabel("K");
        ipponLabel.setFont(MainConstants.DISPLAY_FONT_AKAAO_SANKTIONS_BIG[displayMode]);
        ipponLabel.setForeground(textColor);
        ipponLabel.setHorizontalAlignment(JLabel.CENTER);

        wazariLabel = new JLabel("Y");
        wazariLabel.setFont(MainConstants.DISPLAY_FONT_AKAAO_SANKTIONS_BIG[displayMode]);
        wazariLabel.setForeground(textColor);
        wazariLabel.setHorizontalAlignment(JLabel.CENTER);
        yukoLabel = new JLabel("C");
        yukoLabel.setFont(MainConstants.DISPLAY_FONT_AKAAO_SANKTIONS_BIG[displayMode]);
        yukoLabel.setForeground(textColor);
        yukoLabel.setHorizontalAlignment(JLabel.CENTER);

        halolLabel = new JLabel("HALOL");
        // Point size is the mode's maximum segment factor times 15; a factor of 4 gives 60.
        halolLabel.setFont(new Font(Font.DIALOG, Font.BOLD, MainConstants.DISPLAY_SEGMENT_MAX_FACTOR[displayMode] * 15));
        halolLabel.setForeground(textColor);
        halolLabel.setHorizontalAlignment(JLabel.CENTER);


        ipponPanel = new JPanel();
        ipponPanel.setLayout(new BorderLayout());
        ipponPanel.setOpaque(true);
        ipponPanel.setBackground(backColor);
        ipponPanel.add(ipponLabel, BorderLayout.SOUTH);
        ipponPanel.add(ipponSegment, BorderLayout.CENTER);

        wazariPanel = new JPanel();
        wazariPanel.setLayout(new BorderLayout());
        wazariPanel.setOpaque(true);
        wazariPanel.setBackground(backColor);
        wazariPanel.add(wazariLabel, BorderLayout.SOUTH);
        wazariPanel.add(wazariSegment, BorderLayout.CENTER);

        yukoPanel = new JPanel();
        yukoPanel.setLayout(new BorderLayout());
        yukoPanel.setOpaque(true);
        yukoPanel.setBackground(backColor);
        yukoPanel.add(yukoLabel, BorderLayout.SOUTH);
        yukoPanel.add(yukoSegment, BorderLayout.CENTER);

        // Transparent column panels in the decorated design, so backColor is not painted behind
        // them.
        if (!(AnzeigePropertiesHelper.getPpusesimpledesign().equals("true")) && !logEnabled)
        {
            ipponPanel.setOpaque(false);
            wazariPanel.setOpaque(false);
            yukoPanel.setOpaque(false);
        }

        // In the decorated design the letter labels are drawn in white.
        if (!(AnzeigePropertiesHelper.getPpusesimpledesign().equals("true")) && !logEnabled)
        {
            ipponLabel.setForeground(Color.WHITE);
            wazariLabel.setForeground(Color.WHITE);
            yukoLabel.setForeground(Color.WHITE);
        }

        // A single row with one column per child; the column gap equals the big font's size, so a
        // size of 40 gives 40 pixels.
        setLayout(new GridLayout(1, 0, MainConstants.DISPLAY_FONT_AKAAO_SANKTIONS_BIG[displayMode].getSize(), 0));
        add(ipponPanel);
        add(wazariPanel);
        add(yukoPanel);
    }

    /**
     * Zeroing the counts and redrawing also restores the three columns if HALOL was showing.
     */
    public void reset()
    {
        this.ipponCount = 0;
        this.wazariCount = 0;
        this.yukoCount = 0;
        updatePoints();
    }

    /**
     * Segment values and repaints run on the caller's thread; the removeAll/add swap is handed to
     * the Swing event thread because it alters the component tree.
     */
    public void updatePoints()
    {
        ipponSegment.setValue(ipponCount);
        wazariSegment.setValue(wazariCount);
        yukoSegment.setValue(yukoCount);
        repaintAO();

        SwingUtilities.invokeLater(new Runnable()
        {
            @Override
            public void run()
            {
                checkscorevisible();
            }
        });
    }

    /**
     * Sets only the no-focus color of the three segments; nothing shows until they are repainted.
     */
    public void setBlinkColor(Color color)
    {
        ipponSegment.setColornofocus(color);
        wazariSegment.setColornofocus(color);
        yukoSegment.setColornofocus(color);
    }

    public void repaintAO()
    {
        ipponSegment.repaint();
        wazariSegment.repaint();
        yukoSegment.repaint();
    }

    /**
     * Redraws without changing any count, then blinks if enabled.
     */
    public void addPoint()
    {
        updatePoints();
        blinkOnPoint();
    }

    public void removePoint()
    {
        updatePoints();
    }

    /**
     * po codes: 2 ippon, 3 wazari, 1 yuko. Other values leave the counts alone but still redraw
     * and may blink.
     */
    public void addPoints(int po)
    {
        if (po == 2)
        {
            this.ipponCount++;
        }
        if (po == 3)
        {
            this.wazariCount++;
        }
        if (po == 1)
        {
            this.yukoCount++;
        }
        updatePoints();
        blinkOnPoint();
    }

    /**
     * Same codes as addPoints; decrementing a zero count leaves it at 0.
     */
    public void removePoints(int po)
    {
        if (po == 2)
        {
            if ((this.ipponCount - 1) < 0)
            {
                this.ipponCount = 0;
            }
            else
            {
                this.ipponCount--;
            }
        }
        if (po == 3)
        {
            if ((this.wazariCount - 1) < 0)
            {
                this.wazariCount = 0;
            }
            else
            {
                this.wazariCount--;
            }
        }
        if (po == 1)
        {
            if ((this.yukoCount - 1) < 0)
            {
                this.yukoCount = 0;
            }
            else
            {
                this.yukoCount--;
            }
        }
        updatePoints();
    }

    /**
     * Decimal packing: 2 ippon, 0 wazari and 5 yuko give 2005. It decodes cleanly only while
     * wazari is below 10 and yuko below 100.
     */
    public int getPoints()
    {
        return ipponCount * 1000 + wazariCount * 100 + yukoCount;
    }

    /**
     * Returns the same packed value as getPoints.
     */
    public int getPointsDraw()
    {
        return ipponCount * 1000 + wazariCount * 100 + yukoCount;
    }

    public int getPointsIppon()
    {
        return ipponCount;
    }

    public int getPointsWazari()
    {
        return wazariCount;
    }

    public int getPointsYuko()
    {
        return yukoCount;
    }

    /**
     * Thousands digit: 2005 / 1000 is 2, and % 10 keeps 2.
     */
    public int getPointsIpponFromScore(int score)
    {
        int ipponscores = 0;
        try
        {
            ipponscores = (score / 1000) % 10;
        }
        catch (Exception ex)
        {
            // nothing
        }
        return ipponscores;
    }

    /**
     * Hundreds digit: 2005 / 100 is 20, and % 10 gives 0.
     */
    public int getPointsWazariFromScore(int score)
    {
        int wazariscore = 0;
        try
        {
            wazariscore = (score / 100) % 10;
        }
        catch (Exception ex)
        {
            // nothing
        }
        return wazariscore;
    }

    /**
     * Last two digits: 2005 % 100 gives 5.
     */
    public int getPointsYukoFromScore(int score)
    {
        int yukoscore = 0;
        try
        {
            yukoscore = score % 100;
        }
        catch (Exception ex)
        {
            // nothing
        }
        return yukoscore;
    }

    /**
     * Toggles every 500 ms until stopBlink clears the flag: background color on even steps, text
     * color on odd ones. An interrupted sleep is ignored and the loop continues.
     */
    @Override
    public void run()
    {
        blinking = true;
        int step = 0;
        while (blinking)
        {
            try
            {
                Thread.sleep(blinkInterval);
            }
            catch (InterruptedException ex)
            {
            }

            // Checked again after sleeping, so a stop during the pause causes no further toggle.
            if (blinking)
            {
                if (step % 2 == 0)
                {
                    setBlinkColor(backColor);
                }
                else
                {
                    setBlinkColor(textColor);
                }
                repaintAO();
            }
            step++;
        }
        // Restores the text color on exit so the segments never stay in the background color.
        setBlinkColor(textColor);
        repaintAO();
    }

    public void stopBlink()
    {
        blinking = false;
    }

    /**
     * Every code has its own if, and the codes are distinct, so one call runs at most one branch.
     * Counts are updated before the log text is built, so the logged number is the new count.
     */
    @Override
    public void update(int event, String message)
    {
        // Events 6 and 7 remove an ippon and a yuko, logged as 52 with a fixed text.
        if (event == 6)
        {
            removePoints(2);
            if (logEnabled)
            {
                controller.notifyListeners(52, "2 Points:");
            }
        }
        if (event == 7)
        {
            removePoints(1);
            if (logEnabled)
            {
                controller.notifyListeners(52, "1 Points:");
            }
        }
        // Event 8 zeroes the counts, logged as 54.
        if (event == 8)
        {
            reset();
            if (logEnabled)
            {
                controller.notifyListeners(54, "");
            }
        }

        // forward the remaining mat events to the history log
        if (event == 9)
        {
            if (logEnabled)
            {
                controller.notifyListeners(55, "");
            }
        }
        if (event == 17)
        {
            if (logEnabled)
            {
                controller.notifyListeners(63, "");
            }
        }
        if (event == 10)
        {
            if (logEnabled)
            {
                controller.notifyListeners(56, "");
            }
        }
        if (event == 18)
        {
            if (logEnabled)
            {
                controller.notifyListeners(64, "");
            }
        }
        if (event == 11)
        {
            if (logEnabled)
            {
                controller.notifyListeners(57, "");
            }
        }
        if (event == 19)
        {
            if (logEnabled)
            {
                controller.notifyListeners(65, "");
            }
        }
        if (event == 135)
        {
            if (logEnabled)
            {
                controller.notifyListeners(155, "");
            }
        }
        if (event == 136)
        {
            if (logEnabled)
            {
                controller.notifyListeners(156, "");
            }
        }
        if (event == 12)
        {
            if (logEnabled)
            {
                controller.notifyListeners(58, "");
            }
        }
        if (event == 20)
        {
            if (logEnabled)
            {
                controller.notifyListeners(66, "");
            }
        }
        if (event == 13)
        {
            if (logEnabled)
            {
                controller.notifyListeners(59, "");
            }
        }
        if (event == 21)
        {
            if (logEnabled)
            {
                controller.notifyListeners(67, "");
            }
        }
        if (event == 14)
        {
            if (logEnabled)
            {
                controller.notifyListeners(60, "");
            }
        }
        if (event == 22)
        {
            if (logEnabled)
            {
                controller.notifyListeners(68, "");
            }
        }
        if (event == 15)
        {
            if (logEnabled)
            {
                controller.notifyListeners(61, "");
            }
        }


        if (event == 23)
        {
            if (logEnabled)
            {
                controller.notifyListeners(69, "");
            }
        }
        if (event == 16)
        {
            if (logEnabled)
            {
                controller.notifyListeners(62, "");
            }
        }
        if (event == 24)
        {
            if (logEnabled)
            {
                controller.notifyListeners(70, "");
            }
        }

        // Events 44 and 117 stop the blink loop and zero the counts without logging.
        if (event == 44)
        {
            stopBlink();
            reset();
        }

        // Add and remove pairs are 103/109 for ippon, 104/110 for wazari and 102/108 for yuko,
        // logged as 51 on add and 52 on remove. With ipponCount at 1, event 109 logs " Khalol ->
        // 0", and a second 109 logs 0 again.
        if (event == 103)
        {
            addPoints(2);
            if (logEnabled)
            {
                controller.notifyListeners(51, " Khalol -> " + this.ipponCount);
            }
        }

        if (event == 109)
        {
            removePoints(2);
            if (logEnabled)
            {
                controller.notifyListeners(52, " Khalol -> " + this.ipponCount);
            }
        }
        if (event == 104)
        {
            addPoints(3);
            if (logEnabled)
            {
                controller.notifyListeners(51, " Yonbosh -> " + this.wazariCount);
            }
        }
        if (event == 110)
        {
            removePoints(3);
            if (logEnabled)
            {
                controller.notifyListeners(52, " Yonbosh -> " + this.wazariCount);
            }
        }
        if (event == 102)
        {
            addPoints(1);
            if (logEnabled)
            {
                controller.notifyListeners(51, " Chala -> " + this.yukoCount);
            }
        }
        if (event == 108)
        {
            removePoints(1);
            if (logEnabled)
            {
                controller.notifyListeners(52, " Chala -> " + this.yukoCount);
            }
        }
        if (event == 117)
        {
            stopBlink();
            reset();
        }
    }


    /**
     * Runs only when the blink-on-point property is "true". A background SwingWorker does two
     * cycles of 300 ms in the background color and 300 ms in the text color, roughly 1.2 s, and
     * finishes in the text color.
     */
    private void blinkOnPoint()
    {

        if (AnzeigePropertiesHelper.getPpblinkonpoint().equals("true"))
        {
            new SwingWorker()
            {

                protected String blinkInBackground()
                {
                    int blinkcount = 2;
                    int step = 0;
                    while (step < blinkcount)
                    {
                        setBlinkColor(backColor);
                        repaintAO();
                        // Waiting on the worker itself gives a 300 ms pause; exceptions are
                        // swallowed and the blink continues.
                        synchronized (this)
                        {
                            try
                            {
                                this.wait(300);
                            }
                            catch (Exception ex)
                            {
                            }
                        }
                        setBlinkColor(textColor);
                        repaintAO();
                        synchronized (this)
                        {
                            try
                            {
                                this.wait(300);
                            }
                            catch (Exception ex)
                            {
                            }
                            step++;
                        }
                    }
                    return "";
                }

                @Override
                protected void done()
                {

                }

                @Override
                protected Object doInBackground() throws Exception
                {
                    // execute places this on a SwingWorker thread, so the caller is not held up.
                    return blinkInBackground();
                }
            }.execute();
        }
    }


    /**
     * Empties the letter labels and hides the ippon segment; counts stay as they are.
     */
    public void makeSimpleUI()
    {
        wazariLabel.setText("");
        ipponLabel.setText("");
        yukoLabel.setText("");
        ipponSegment.setVisible(false);

    }



    public void checkscorevisible()
    {
        checkIfIpponLabel();
    }

    /**
     * While there is a khalol, HALOL fills the panel in place of the three score columns.
     */
    public void checkIfIpponLabel()
    {
        // Because the children change, revalidate makes the GridLayout place the new ones and
        // repaint removes what was drawn before.
        removeAll();
        if (ipponCount > 0)
        {
            add(halolLabel);
        }
        else
        {
            add(ipponPanel);
            add(wazariPanel);
            add(yukoPanel);
        }
        revalidate();
        repaint();
    }


}
