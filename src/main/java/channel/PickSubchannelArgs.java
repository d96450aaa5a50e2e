package channel;

/**
 * The arguments of one pick of a subchannel.
 */
public abstract class PickSubchannelArgs {
}
