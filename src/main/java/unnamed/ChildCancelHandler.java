package unnamed;

public final class ChildCancelHandler extends CancelNode<Job> implements ChildHandle {

	public final ChildOwner owner;

	public ChildCancelHandler(Job job, ChildOwner owner) {
		super(job);
		this.owner = owner;
	}

	@Override
	public boolean canHandle(Throwable exception) {
		return job.handlesException(exception);
	}

	@Override
	public Object invoke(Object o) {
		cancelChild((Throwable) o);
		return Unit.INSTANCE;
	}

	@Override
	public void cancelChild(Throwable th) {
		// The throwable passed in is not forwarded. The owner only learns which job was cancelled.
		owner.onChildCancelled(job);
	}
}
