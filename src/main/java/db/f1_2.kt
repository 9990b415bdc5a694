package db

public abstract class f1_2 : ib.k_2(), i0_2, y0_2, v0_2 {
    public lateinit var job: j1_2

    public open val parent: a1_2
        get() = k()

    final override fun c(): Boolean = true

    final override fun e(): l1_2? = null

    final override fun a() {
        val jobSupport = k()
        // The job state can change under us, so a failed swap loops back and rereads it.
        while (true) {
            val state = jobSupport.E()
            if (state !is f1_2) {
                if (state is v0_2 && state.e() != null) {
                    // Unlink this node from the list it belongs to
                    while (true) {
                        val next = h()
                        // A next link already wrapped in r_2 means this node is removed, so there
                        // is nothing to do.
                        if (next is ib.r_2) return
                        if (next === this) return
                        val nextNode = next as ib.k_2
                        val removedUpdater = ib.k_2.R
                        var removed = removedUpdater.get(nextNode) as ib.r_2?
                        if (removed == null) {
                            removed = ib.r_2(nextNode)
                            // Keeps one removal marker per next node so repeated attempts reuse
                            // it.
                            removedUpdater.set(nextNode, removed)
                        }
                        do {
                            val nextUpdater = ib.k_2.P
                            // Swapping next for the marker is the removal step. If it fails while
                            // next is unchanged, the swap is retried.
                            if (nextUpdater.compareAndSet(this, next, removed)) {
                                nextNode.f()
                                return
                            }
                        } while (nextUpdater.get(this) === next)
                    }
                }
                return
            }
            // Some other single node is the state, so this node is not installed.
            if (state !== this) return
            // This node is the job's whole state: swap it for the empty active state
            val stateUpdater = j1_2.P
            val emptyActive = z_2.j
            do {
                if (stateUpdater.compareAndSet(jobSupport, state, emptyActive)) return
            } while (stateUpdater.get(jobSupport) === state)
        }
    }

    fun k(): j1_2 =
        job

    final override fun toString(): String = "${this::class.java.simpleName}@${z_2.i(this)}[job@${z_2.i(k())}]"
}
