package picking;

import channel.PickSubchannelArgs;
import loadbalancing.PickResult;

/**
 * Chooses the subchannel for each new call.
 */
public abstract class BasePicker {

    public abstract PickResult pick(PickSubchannelArgs pickSubchannelArgs);

}
