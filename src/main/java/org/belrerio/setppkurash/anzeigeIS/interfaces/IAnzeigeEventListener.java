package org.belrerio.setppkurash.anzeigeIS.interfaces;

/**
 * A display panel that receives the events sent through AnzeigeControllerIS.
 */
public interface IAnzeigeEventListener {

    /**
     * Adds the panel to its listener list on the controller.
     */
    void registerPanel();

    /**
     * Called for every event code sent through the controller; codes the panel does not know are
     * ignored.
     */
    void update(int event, String message);
}
