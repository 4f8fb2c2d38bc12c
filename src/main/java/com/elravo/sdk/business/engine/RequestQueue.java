package com.elravo.sdk.business.engine;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * The engine's serial request queue. Requests of one slot run one at a time in arrival order: a later one is
 * pending while another of its slot runs or is on its way (handed out by next). Adding a request already queued
 * or running makes a repeat entry, which is dropped again by remove.
 */
class RequestQueue {
    /**
     * QUEUED is waiting; NEXT is handed out by next() and about to run; RUNNING is started by
     * next().
     */
    private static final int QUEUED = 0;
    private static final int NEXT = 1;
    private static final int RUNNING = 2;

    private static final class Entry {
        final AdRequest request;
        final boolean repeat;
        int state = QUEUED;

        Entry(AdRequest request, boolean repeat) {
            this.request = request;
            this.repeat = repeat;
        }
    }

    private final List<Entry> entries = new ArrayList<>();

    /**
     * Latest entry for this exact request, matched by identity, so a repeat is found before the
     * original.
     */
    private Entry last(AdRequest request) {
        for (int i = entries.size() - 1; i >= 0; i--) {
            if (entries.get(i).request == request) {
                return entries.get(i);
            }
        }
        return null;
    }

    /**
     * First non-repeat entry of the slot; a repeat never heads a slot.
     */
    private Entry head(AdRequest request) {
        for (Entry e : entries) {
            if (!e.repeat && Objects.equals(e.request.getSlotKey(), request.getSlotKey())) {
                return e;
            }
        }
        return null;
    }

    synchronized void add(AdRequest request) {
        Entry known = last(request);
        if (known != null && known.state == NEXT) {
            // handed out by next(): it comes back to run, keeping its place
            return;
        }
        // A second add while queued or running makes a repeat entry, which never heads or blocks
        // the slot.
        entries.add(new Entry(request, known != null));
    }

    synchronized boolean isRepeat(AdRequest request) {
        Entry e = last(request);
        return e != null && e.repeat;
    }

    synchronized boolean isPending(AdRequest request) {
        for (Entry e : entries) {
            // Only other non-repeat entries that are handed out or running make a request wait;
            // queued ones do not.
            if (!e.repeat && e.request != request && e.state != QUEUED
                    && Objects.equals(e.request.getSlotKey(), request.getSlotKey())) {
                return true;
            }
        }
        return false;
    }

    /**
     * The request of this slot to run now: the request itself when it heads the queue (it starts running), else
     * the waiting head (it is handed out), or null when the head is already on its way.
     */
    synchronized AdRequest next(AdRequest request) {
        Entry head = head(request);
        if (head == null) {
            return null;
        }
        if (head.request == request) {
            head.state = RUNNING;
            return request;
        }
        if (head.state == QUEUED) {
            head.state = NEXT;
            return head.request;
        }
        return null;
    }

    synchronized void remove(AdRequest request) {
        // Removes the latest entry. Example: add A, add A, remove A drops the repeat and leaves
        // the original in place.
        Entry e = last(request);
        if (e != null) {
            entries.remove(e);
        }
    }
}
