/*
 * Base picker type that adds a comparison between two pickers through isEqualTo.
 */
package app.balancer;

import picking.BasePicker;

public abstract class SubchannelPicker extends BasePicker {
    public abstract boolean isEqualTo(SubchannelPicker subchannelPicker);
}
