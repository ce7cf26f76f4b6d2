package org.belrerio.setppkurash.anzeigeIS;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.belrerio.setppkurash.anzeigeIS.interfaces.IAnzeigeEventListener;

/**
 * Event hub of the display: panels add themselves to the list of their display mode, and every
 * event sent here reaches all of them.
 */
public class AnzeigeControllerIS {

    private final Map<Integer, List<IAnzeigeEventListener>> listeners = new TreeMap<>();

    private final Map<Integer, List<IAnzeigeEventListener>> listenersLast = new TreeMap<>();

    public List<IAnzeigeEventListener> getListeners(int mode) {
        return listeners.computeIfAbsent(mode, m -> new ArrayList<>());
    }

    /**
     * Listeners in these groups are called after all others, so they see an event once the score
     * panels have applied it.
     */
    public List<IAnzeigeEventListener> getListenersLast(int mode) {
        return listenersLast.computeIfAbsent(mode, m -> new ArrayList<>());
    }

    /**
     * Listeners may send events from inside update, so the lists are copied before the calls.
     */
    public void notifyListeners(int event, String message) {
        List<IAnzeigeEventListener> all = new ArrayList<>();
        listeners.values().forEach(all::addAll);
        listenersLast.values().forEach(all::addAll);
        for (IAnzeigeEventListener listener : all) {
            listener.update(event, message);
        }
    }
}
