package unnamed;

public final class FlowBuildersKt {
	/**
	 * Passes the block unchanged to FlowFactory and returns its result.
	 */
	public static final <T> Encoder<T> createFlow(Function2<? super ResourceHolder<? super T>, ? super Continuation<? super Unit>, ? extends Object> block) {
		return FlowFactory.createFlow(block);
	}
}
