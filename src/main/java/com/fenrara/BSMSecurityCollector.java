package com.fenrara;

import java.util.Map;
import java.util.TreeMap;

/**
 * Collects what the app's protection guards report: one guard per guard name, of the kind the reactions
 * registry gives it. A tri-state guard knows whether its check found tampering, an accumulator counts the
 * tamperings found, an event guard counts the events.
 */
public final class BSMSecurityCollector {

    private static BSMSecurityCollector instance;

    private final Map<String, Guard> guards = new TreeMap<>();

    private BSMSecurityCollector(Map<String, Class<?>> guardsByName) {
        for (Map.Entry<String, Class<?>> entry : guardsByName.entrySet()) {
            try {
                guards.put(entry.getKey(), (Guard) entry.getValue().getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException(e);
            }
        }
    }

    /** Makes the collector with its guards (the first call decides them). */
    @SuppressWarnings("unchecked")
    public static synchronized BSMSecurityCollector getInstance(TreeMap guardsByName) {
        if (instance == null) {
            instance = new BSMSecurityCollector(guardsByName);
        }
        return instance;
    }

    public static synchronized BSMSecurityCollector getInstance() {
        return instance;
    }

    public void setTamper(String guardName) {
        Guard guard = guards.get(guardName);
        if (guard != null) {
            guard.tamper();
        }
    }

    public void setNonTamper(String guardName) {
        Guard guard = guards.get(guardName);
        if (guard != null) {
            guard.nonTamper();
        }
    }

    /** A guard's record of what its check reported. */
    public abstract static class Guard {
        abstract void tamper();

        abstract void nonTamper();
    }

    /** Unknown until its check reports; then tampered or not, as last reported. */
    public static class TriStateGuard extends Guard {
        Boolean tampered;

        @Override
        void tamper() {
            tampered = true;
        }

        @Override
        void nonTamper() {
            tampered = false;
        }
    }

    /** Counts the tamperings that its check found. */
    public static class AccumulatorGuard extends Guard {
        int tamperings;

        @Override
        void tamper() {
            tamperings++;
        }

        @Override
        void nonTamper() {
        }
    }

    /** Counts the events that its check reported. */
    public static class EventGuard extends Guard {
        int events;

        @Override
        void tamper() {
            events++;
        }

        @Override
        void nonTamper() {
        }
    }
}
