/*
 * Runs one of many unrelated deferred jobs from a single Runnable, picking the job by the integer
 * tag and casting the shared payload to the type that job expects. Most cases make one call on the
 * payload, such as notifying a listener, restarting a resolver or shutting down a transport. Some
 * chain more work: they enqueue commands, post shutdown work to an executor, or attach task
 * continuations. Tags 4 and 6 repost this same dispatcher with postOnAnimation, so it runs once
 * per frame until a stop condition holds. Tags 0 through 27 each have a case, and every other tag
 * falls to the backoff-doubling branch.
 */
package app.dispatch4

import app.dispatch2.BackoffUpdate
import app.dispatch2.StateTracker
import app.dispatch2.TrackerState
import app.retry.AddressChangeTask
import app.retry.Backoff
import app.retry.Channel
import app.retry.ChannelCloser
import app.retry.ChannelTask
import app.retry.DeliveryRequest
import app.retry.ListenerTask
import app.retry.ManagedChannel
import app.retry.PendingAction
import app.retry.RetryContext
import app.retry.RetryScheduler
import app.retry.ShutdownTask
import app.retry.StateUpdate
import app.retry.StreamTask
import app.retry.Subchannel
import app.retry.SubchannelShutdown
import app.io.buffer.AsyncWriter
import app.io.buffer.StreamTransportState
import ui.MainAction
import ui.ScrollEvent
import ui.ScrollOffset
import android.os.Messenger
import android.os.SystemClock
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.animation.AnimationUtils
import androidx.appcompat.app.I_2
import androidx.appcompat.app.v_2
import androidx.core.view.e0_2
import androidx.drawerlayout.widget.DrawerLayout
import androidx.viewpager.widget.ViewPager
import androidx.work.impl.workers.ConstraintTrackingWorker
import callbacks.CompletionHandler
import callbacks.FetchContinuation
import com.facebook.ads.MediaView
import com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory
import com.google.android.gms.tasks.Tasks
import config.ConfigFetcher
import constraints.ConstraintsTracker
import gesture.FlingController
import identity.IdentityProvider
import java.io.IOException
import java.util.Collections
import java.util.Date
import java.util.WeakHashMap
import java.util.logging.Level
import rpc.CallStatus
import rpc.StreamListener
import runnables.TaggedRunnable
import text.StringBuilderUtil
import tracing.Tracer
import workmanager.ShortcutManagerHolder

/**
 * The tag fixes how payload is cast in run, so the two must be paired when the dispatcher is
 * built; a payload of the wrong type throws ClassCastException at its cast.
 */
class TaskDispatcher(val payload: Any, val tag: Int) : Runnable {

    override fun run() {
        when (tag) {
            17 -> (payload as ListenerTask).listener.notifyListener()
            // The timer is cancelled on every run, but onTerminated fires only when the channel is
            // already shutting down.
            20 -> {
                val snd = payload as ShutdownTask
                val channel = snd.channel
                channel.timer.cancel()
                if (channel.shuttingDown) {
                    channel.listener.onTerminated()
                }
            }
            26 -> (payload as RetryContext).start()
            // pendingDeliveries is raised before deliver and only while the reader is open; a
            // closed reader makes this a no-op.
            15 -> {
                val source = payload as DeliveryRequest
                try {
                    Tracer.begin().use {
                        val cursor = source.reader
                        if (!cursor.isClosed) {
                            cursor.pendingDeliveries += 1
                            cursor.deliver()
                        }
                    }

                } catch (ee: Throwable) {
                    (source as StreamTransportState).reportFailure(ee)
                }
            }
            
            // wnd.y.showAtLocation runs first, and any earlier wnd.A gets b() before wnd.A can be
            // replaced.
            5 -> {
                val wnd = payload as I_2
                wnd.y.showAtLocation(wnd.x, 55, 0, 0)
                val prA = wnd.A
                if (prA != null) {
                    prA.b()
                }
                val view = wnd.D
                // The fade-in path needs C to be set and D to be non-null and laid out; otherwise
                // x is shown at once, fully opaque and visible.
                val b = wnd.C && view != null && view.isLaidOut()
                if (b) {
                    // x starts at alpha 0, and the object from e0_2.a(x) is given 1.0f and kept in
                    // wnd.A, so the next run of this case calls b() on it.
                    wnd.x.setAlpha(0.0f)
                    val eA = e0_2.a(wnd.x)
                    eA.a(1.0f)
                    wnd.A = eA
                    eA.d(v_2(this, 0))
                } else {
                    wnd.x.setAlpha(1.0f)
                    wnd.x.setVisibility(View.VISIBLE)
                }
            }
            // Delegates to the worker class named in the input data and settles cwr.f by one of
            // two paths: n_2 when there is no class name, no created worker or no work spec, and
            // o_2 (logged as a retry) when constraints are unmet.
            13 -> { // ConstraintTrackingWorker
                val cwr = payload as ConstraintTrackingWorker

                val className =
                    cwr.inputData.b("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME")
                if (TextUtils.isEmpty(className)) {
                    androidx.work.r_2.c()
                        .b(ConstraintTrackingWorker.h, "No worker to delegate to.")
                    cwr.f.j(androidx.work.n_2())
                    return
                }
                cwr.g = cwr.workerFactory.a(
                    cwr.applicationContext,
                    className,
                    cwr.b
                )
                if (cwr.g == null) {
                    androidx.work.r_2.c()
                        .a(ConstraintTrackingWorker.h, "No worker to delegate to.")
                    cwr.f.j(androidx.work.n_2())
                    return
                }
                val workDatabase =
                    ShortcutManagerHolder.getInstance(cwr.applicationContext).database
                val workSpec = workDatabase.workSpecDao().getWorkSpec(cwr.id.toString())
                if (workSpec == null) {
                    cwr.f.j(androidx.work.n_2())
                    return
                }

                // The tracker is given only this worker's spec, so areConstraintsMet checks just
                // that id.
                var workConstraintsTracker =  ConstraintsTracker(
                    cwr.applicationContext,
                    cwr.taskExecutor,
                    cwr
                )

                workConstraintsTracker.replace(Collections.singletonList(workSpec))
                if (!workConstraintsTracker.areConstraintsMet(cwr.id.toString())) {
                    androidx.work.r_2.c()
                        .a(
                            ConstraintTrackingWorker.h,
                            "Constraints not met for delegate $className. Requesting retry."
                        )
                    cwr.f.j(androidx.work.o_2())
                    return
                }
                androidx.work.r_2.c()
                    .a(ConstraintTrackingWorker.h, StringBuilderUtil.concat("Constraints met for delegate ", className))
                // startWork runs the delegate, and TaggedRunnable 14 is attached to its future to
                // run on the background executor once the future completes.
                try {
                    val innerFuture = cwr.g.startWork()
                    innerFuture.addListener(
                        TaggedRunnable(14, 
                            cwr,
                            innerFuture, false
                        ),
                        cwr.backgroundExecutor
                    )
                } catch (e: Throwable) {
                    androidx.work.r_2.c().a(
                        ConstraintTrackingWorker.h,
                        "Delegated worker $className threw exception in startWork.",
                        e
                    )
                    // The flag d is read under lock c; when it is set, the exception is treated as
                    // an unmet-constraint retry and not as a failure.
                    synchronized(cwr.c) {
                        if (cwr.d) {
                            androidx.work.r_2.c()
                                .a(ConstraintTrackingWorker.h, "Constraints were unmet, Retrying.")
                            cwr.f.j(androidx.work.o_2())
                        } else {
                            cwr.f.j(androidx.work.n_2())
                        }
                    }
                }
            }
            
            // The new command always joins pending, but runNext starts only when no command is
            // current, so commands run one at a time in order; tags 3 and 12 repeat this for their
            // own packages.
            1 -> {
                var cs = payload as alpha.Controller

                var command = alphaops.HostCommand(cs.host)
                var queue = cs.host.extra as alphaops.CommandQueue
                command.queue = queue

                queue.pending.add(command)
                if (queue.current == null) {
                    queue.runNext()
                }
            }
            
            3 -> {
                var cs = payload as beta.Controller

                var command = betaops.HostCommand(cs.host)
                var queue = cs.host.extra as betaops.CommandQueue
                command.queue = queue
                
                queue.pending.add(command)
                if (queue.current == null) {
                    queue.runNext()
                }
            }
            
            12 -> {
                val cs = payload as gamma.Controller

                val command = gammaops.HostCommand(cs.host)
                val queue = cs.host.extra as gammaops.CommandQueue
                command.queue = queue
                
                queue.pending.add(command)
                if (queue.current == null) {
                    queue.runNext()
                }
            }
            
            // Removes from d.c the entry keyed by the binder of the Messenger held in payload.b.c.
            8 ->  (payload as androidx.media.b_2).d.c.remove((payload.b.c as Messenger).binder)//Binder's Messenger
            
            25 -> {
                val values = payload as StateUpdate
                val uml = values.source.channel as ManagedChannel
                val tpc = values.info
                uml.handleUpdate(tpc)
            }
            
            // The scroll state is set before populate, so populate runs with the state already
            // reset to 0.
            9 -> {
                val pgVwPr = payload as ViewPager
                pgVwPr.setScrollState(0)
                pgVwPr.populate()
            }
            
            // For the isLeft branch the target left is o minus the drawer width, so o 20 and width
            // 300 give -280; for the other branch it is the layout width minus o, so width 1080
            // and o 20 give 1060.
            11 -> {
                val dr = payload as androidx.drawerlayout.widget.b_2
                val int = dr.b.o
                val gvt = dr.a
                val isLeft = gvt == 3
                val drwLayout = dr.d
                val vws: View?
                val u: Int
                
                if (isLeft) {
                    vws = drwLayout.d(3)
                    u = int + (vws?.getWidth()?.unaryMinus() ?: 0)
                } else {
                    vws = drwLayout.d(5)
                    u = drwLayout.getWidth() - int
                }
                
                // The drawer moves only if it is not already past u in its own direction and g
                // returns 0 for it.
                if (vws != null && (if(isLeft) vws.getLeft() < u else vws.getLeft() > u) 
                    && drwLayout.g(vws) == 0) {
                    val lp = (vws.getLayoutParams()) as androidx.drawerlayout.widget.DrawerLayout.LayoutParams
                    
                    dr.b.v(vws, u, vws.getTop())
                    lp.c = true
                    drwLayout.invalidate()
                    // Once this drawer starts moving, b(anotherVws, true) is called on the drawer
                    // from the other side.
                    val anotherVws = drwLayout.d(
                        if (gvt == 3)
                            5
                        else
                            3
                    )
                    if (anotherVws != null) {
                        drwLayout.b(anotherVws, true)
                    }
                    // A cancel event (action 3, the ACTION_CANCEL also used in tag 6) goes to each
                    // child once; t is then set, so later runs skip this while t stays true.
                    if (!drwLayout.t) {
                        val mS = SystemClock.uptimeMillis()
                        val event2 = MotionEvent.obtain(mS, mS, 3, 0.0f, 0.0f, 0)
                        val cnt = drwLayout.getChildCount()
                        for(index in 1..cnt){
                            drwLayout.getChildAt(index-1).dispatchTouchEvent(event2)
                        }
                        event2.recycle()
                        drwLayout.t = true
                    }
                }
            }
            
            16 -> {
                val x = payload as PendingAction
                x.owner.perform()
            }
            
            // pendingTask is cleared before the state check, so it is null even when the state is
            // inactive and nothing is rescheduled.
            22 -> {
                val eh = payload as RetryScheduler
                eh.pendingTask = null
                if (eh.state.isActive()) {
                    eh.reschedule()
                }
            }
            
            23 -> (( payload as StreamTask).target as StreamListener).onReady()
           
            // Runs once per animation frame by reposting itself, until q is cleared; when q is
            // already false on entry, nothing happens and nothing is reposted.
            6 -> { //auto-scroll
                val dmw = payload as androidx.core.widget.i_2
                val isAborted: Boolean = !dmw.q
                if(!isAborted){
                    val wasStarted: Boolean = dmw.o
                    val scroller: androidx.core.widget.a_2 = dmw.b
                    // On the first frame after o was set, the scroller timing fields are reset to
                    // the current animation time, and g is set to -1.
                    if(wasStarted){
                        dmw.o = false
                        val atm = AnimationUtils.currentAnimationTimeMillis()
                        scroller.e = atm
                        scroller.g = -1
                        scroller.f = atm
                        scroller.h = 0.5f
                    }
                    
                    // Scrolling stops when g is positive and the time has passed g + i, or when
                    // dmw.e() is false; clearing q ends the repost loop.
                    if( (scroller.g > 0 && 
                        AnimationUtils.currentAnimationTimeMillis()
                             > scroller.g + scroller.i ) ||
                        !dmw.e()) 
                    {
                        dmw.q = false
                    } else {
                    
                        val k: Boolean = dmw.p
                        val vm: View = dmw.d
                        // While p is set, a cancel event is sent to d once, so its own touch
                        // handling stops during auto-scroll.
                        if(k){
                            dmw.p = false
                            val now: Long = SystemClock.uptimeMillis()
                            val cancelEvent: MotionEvent = MotionEvent.obtain(now, now, 
                                MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0)
                            vm.onTouchEvent(cancelEvent)
                            cancelEvent.recycle()
                        }

                        // An f of 0 means the timing fields were never set by the block above, so
                        // the delta below cannot be computed.
                        if(scroller.f == 0L){
                            throw RuntimeException("Cannot compute scroll delta before calling start()")
                        }
                        
                        val nW = AnimationUtils.currentAnimationTimeMillis()
                        val value = scroller.a(nW)
                        val i: Long = nW - scroller.f
                        scroller.f = nW
                        // The factor -4v²+4v peaks at 1 when v is 0.5 and is 0 at v 0 or 1; with
                        // 16 ms elapsed, v 0.5 and d 2, the list scrolls by 32.
                        val i2: Float = i * ((-4.0f * value * value) + (4.0f * value)) * scroller.d
                        dmw.s.scrollListBy(i2.toInt())
                        val weakHashMap: WeakHashMap<*, *> = e0_2.a
                        vm.postOnAnimation(this)
                    }
                    
                }
            }
            
            7 -> {
                val sOverScrolling2s = payload as androidx.customview.widget.k_2
                sOverScrolling2s.s(0)
            }
            
            // Rebuilds the media view API: old child views and the component API are dropped, a
            // new API is made from the constructor context, and it is attached before initialize
            // gets the constructor params.
            10 -> {
                val ml = payload as MediaView
                ml.removeAllViews()
                
                ml.mAdComponentViewApi = null

                ml.mMediaViewApi = DynamicLoaderFactory.makeLoader(ml.mConstructorParams.getContext())
                                          .createMediaViewApi()

                ml.attachAdComponentViewApi(ml.mMediaViewApi)

                ml.mMediaViewApi.initialize(ml.mConstructorParams,ml)
            }

            14 ->{
                val l = payload as ConfigFetcher
                
                if (l.isFetchAllowed()) {
                    val backoff = l.metadata.getBackoffInfo()
                    // While the clock is before backoffEnd, the fetch is skipped and no id or
                    // token is requested.
                    if (Date(l.clock.currentTimeMillis()).before(
                            backoff.backoffEnd
                        )) {
                        l.skipFetch()
                    } else {
                        // The id and token tasks run together; whenAllComplete waits for both
                        // whether they succeed or fail, and FetchContinuation then runs on the
                        // fetcher's executor.
                        val provider = l.identityProvider as IdentityProvider
                        val idTask = provider.fetchId()
                        val tokenTask = provider.fetchToken()
                        val allTasks = Tasks.whenAllComplete(idTask, tokenTask)
                        val continuation = FetchContinuation(l, idTask, tokenTask, 5)
                        val executor = l.executor
                        val fetchTask = allTasks.continueWithTask(executor, continuation)
                        // CompletionHandler is attached through whenAllComplete, so it runs even
                        // when fetchTask fails.
                        Tasks.whenAllComplete(fetchTask).continueWith(executor, CompletionHandler(12, l, fetchTask))
                    }
                }
            }
            
            18 ->{
                val l = payload as AddressChangeTask
                // The active transport is read before both fields are cleared, so the subchannel
                // no longer holds the transport being shut down with UNAVAILABLE.
                val c = (l.subchannel as Subchannel)
                val transport = c.activeTransport
                c.pendingTransport = null; c.activeTransport = null
                transport.shutdown(CallStatus.UNAVAILABLE.withDescription("InternalSubchannel closed transport due to address change"))
            }
            
            21 ->{
                val l = (payload as ChannelCloser)
                val a = Channel.SHUTDOWN_STATUS
                // The shutdown is posted to the subchannel's own executor with SHUTDOWN_STATUS
                // instead of running on this thread.
                l.subchannel.executor.execute(SubchannelShutdown(l.subchannel,a, 0));
            }
            
            24 ->{
                val l = (payload as ManagedChannel)
                // The resolver restarts only while no shutdown has been requested.
                if (!l.shutdownRequested) {
                    l.resolver.restart()
                }
            }

            0 ->{
                val l = payload as RefreshScheduler
                // refreshPending is cleared before refresh, so the flag is already false while
                // refresh runs.
                l.refreshPending = false
                l.refresh()
            }

            2 ->{
                val l = payload as StateTracker
                // The tracker moves to Initial with CallStatus.INITIAL only when shouldReset
                // allows it; otherwise its state is left as is.
                if (l.shouldReset()) {
                    l.moveTo(TrackerState.Initial, CallStatus.INITIAL)
                }
            }
            
            4 ->{
                val l = payload as FlingController
                // A finished fling reports state 0 and turns long press back on; an unfinished one
                // reposts this runnable each frame while computeScrollOffset returns true.
                if (l.scroller.isFinished()) {
                    l.stateListener.onStateChanged(0)
                    l.detector.setIsLongpressEnabled(true)
                } else {
                    val g = l.scroller
                    // When computeScrollOffset returns false on an unfinished scroller, nothing is
                    // dispatched or reposted, and state 0 is not reported.
                    if (g.computeScrollOffset()) {
                        l.top.dispatch(
                            ScrollEvent(ScrollOffset(g.getCurrX(), g.getCurrY()), 2)
                        )
                        (l.top.owner.delegate as MainAction).container.postOnAnimation(this)
                    }
                }
            }

            19 ->{
                (payload as ChannelTask).channel.refresh()
            }

            // The buffer is flushed only when a sink exists and the buffer holds bytes, and then
            // the sink and socket are closed in that order.
            27 ->{
                val l = payload as AsyncWriter
                try {
                    val sink = l.sink
                    if (sink != null) {
                        val buffer = l.buffer
                        val size = buffer.size
                        if (size > 0L) {
                            sink.write(buffer, size)
                        }
                    }
                } catch (e: IOException) {
                    l.errorHandler.onException(e)
                }
                val errorHandler = l.errorHandler
                // Each close has its own try, so an IOException from the write or from the sink
                // close still lets the socket close; every error goes to errorHandler.
                try {
                    l.sink?.close()
                } catch (e: IOException) {
                    errorHandler.onException(e)
                }
                try {
                    l.socket?.close()
                } catch (e: IOException) {
                    errorHandler.onException(e)
                }
            }
            
            else -> {
                // Catches every tag outside 0 through 27, so the payload there must be a
                // BackoffUpdate.
                val mnEx = payload as BackoffUpdate

                val cCr = mnEx.current
                // Doubling 5 gives 10; if 2 × current overflows to a negative value, max keeps
                // current, so the value never drops.
                val newValue: Long = Math.max(2 * cCr, cCr)
                val b = mnEx.backoff as Backoff
                // The update applies only if the value still equals current, so when two updates
                // race from the same value only one doubles it and logs.
                if (b.value.compareAndSet(cCr, newValue)) {
                    val logGfh = Backoff.logger
                    logGfh.log(Level.WARNING, "Increased {0} to {1}", arrayOf<Any?>(b.name, newValue) )
                }

            }
        }
    }
}
