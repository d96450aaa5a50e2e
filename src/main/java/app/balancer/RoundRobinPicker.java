/*
 * Hands out subchannels from a fixed, non-empty list in rotating order, sharing one atomic index
 * across concurrent pick calls without locks. isEqualTo compares pickers by their subchannel
 * lists.
 */
package app.balancer;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import channel.PickSubchannelArgs;
import events.EventLogger;
import helpers.ToStringHelper;
import loadbalancing.PickResult;
import loadbalancing.Subchannel;

public final class RoundRobinPicker extends SubchannelPicker {
    /**
     * newUpdater requires the named field to be a volatile int reachable from this class,
     * otherwise class initialisation fails.
     */
    public static final AtomicIntegerFieldUpdater indexUpdater = AtomicIntegerFieldUpdater.newUpdater(RoundRobinPicker.class, "e");
    public final List subchannels;
    // Updated through indexUpdater, which looks this field up by name.
    public volatile int e;

    public RoundRobinPicker(int startIndex, ArrayList subchannels) {
        EventLogger.checkArgument(!subchannels.isEmpty(), "empty list");
        this.subchannels = subchannels;
        // Stored one below startIndex because pick increments before reading, so the first pick
        // returns startIndex; with startIndex 0 the field starts at -1.
        e = startIndex - 1;
    }

    @Override // picking.BasePicker
    public final PickResult pick(PickSubchannelArgs pickSubchannelArgs) {
        List list = this.subchannels;
        int size = list.size();
        AtomicIntegerFieldUpdater updater = indexUpdater;
        int andIncrement = updater.incrementAndGet(this);
        // Wraps the index: with 3 subchannels and the field at 2, the increment gives 3, which
        // becomes 0 and is written back. If the compareAndSet loses to another thread, this call
        // still uses its own wrapped value.
        if (andIncrement >= size) {
            int i = andIncrement % size;
            updater.compareAndSet(this, andIncrement, i);
            andIncrement = i;
        }
        return PickResult.withSubchannel((Subchannel) list.get(andIncrement), null);
    }

    @Override // app.balancer.SubchannelPicker
    public final boolean isEqualTo(SubchannelPicker subchannelPicker) {
        if (!(subchannelPicker instanceof RoundRobinPicker)) {
            return false;
        }
        RoundRobinPicker roundRobinPicker = (RoundRobinPicker) subchannelPicker;
        if (roundRobinPicker == this) {
            return true;
        }
        List list = this.subchannels;
        // Order is ignored: lists [a, b] and [b, a] have equal size and the set holds every
        // element, so the pickers count as equal.
        if (list.size() != roundRobinPicker.subchannels.size() || !new HashSet(list).containsAll(roundRobinPicker.subchannels)) {
            return false;
        }
        return true;
    }

    public final String toString() {
        ToStringHelper toStringHelper = new ToStringHelper(RoundRobinPicker.class.getSimpleName());
        toStringHelper.add(this.subchannels, "list");
        return toStringHelper.toString();
    }
}
