/*
 * Holds unrelated static helpers: a permission check that also consults app ops, lazy creation of
 * a lifecycle-bound coroutine scope, tagging a view with its back-press dispatcher owner, a
 * state-flow factory, and reporting of failures thrown while handling undelivered elements. The
 * class is also a ValueSupplier whose get delegates to ab_2.t. The four Symbol constants are
 * marker objects, and the last two reuse the flow library's NULL and DONE markers.
 */
package androidx.activity;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Process;
import android.view.View;

import androidx.core.app.AppOpsManagerCompat;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import com.google.android.gms.internal.measurement.ab_2;
import kotlinx.coroutines.internal.UndeliveredElementException;
import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.R;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;

import flags.FlagProviders;
import flags.ValueSupplier;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import kotlin.jvm.functions.Function1;


import java.io.Serializable;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.ExceptionsKt;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineDispatcher;

import kotlinx.coroutines.flow.internal.NullSurrogateKt;
import kotlinx.coroutines.internal.Symbol;

public class b0_2 implements ValueSupplier {
    public static b0_2 s;
    /**
     * Shared instance, usable wherever a ValueSupplier is needed.
     */
    public static final b0_2 t = new b0_2();
    public static final Symbol u = new Symbol("NONE");
    public static final Symbol v = new Symbol("PENDING");
    public static final Symbol w = NullSurrogateKt.NULL;
    public static final Symbol x = NullSurrogateKt.DONE;

    /**
     * Returns 0 when granted, -1 when the plain permission check fails or no package is found for
     * the uid, and -2 when the permission passes but its app op is not allowed; a permission with
     * no matching app op returns 0 straight after the permission check.
     */
    public static int e(Context context, String str) {
        int iMyPid = Process.myPid();
        int iMyUid = Process.myUid();
        String packageName = context.getPackageName();
        int iCheckPermission = context.checkPermission(str, iMyPid, iMyUid);
        String strPermissionToOp;
        if (iCheckPermission == -1) {
            return -1;
        }
        String strPermissionToOp2 = AppOpsManagerCompat.permissionToOp(str);
        if (strPermissionToOp2 == null) {
            return 0;
        }
        // With no package name, the first package registered for the process uid is used; a null
        // or empty list counts as denial.
        if (packageName == null) {
            String[] packagesForUid = context.getPackageManager().getPackagesForUid(iMyUid);
            if (packagesForUid == null || packagesForUid.length <= 0) {
                return -1;
            }
            strPermissionToOp = packagesForUid[0];
        } else {
            strPermissionToOp = packageName;
        }
        // The app's own package is checked with AppOpsManager.checkOpNoThrow and any other package uses
        // noteProxyOpNoThrow; any mode but 0 becomes -2.
        return (Process.myUid() != iMyUid || !Intrinsics.areEqual(context.getPackageName(), strPermissionToOp) ? AppOpsManagerCompat.noteProxyOpNoThrow(context, strPermissionToOp2, strPermissionToOp) : context.getSystemService(AppOpsManager.class).checkOpNoThrow(strPermissionToOp2, iMyUid, strPermissionToOp)) == 0 ? 0 : -2;
    }

    /**
     * Returns the lifecycle's cached coroutine scope, building one on first use from a supervisor
     * job and the main immediate dispatcher, so a failing child does not cancel the scope's other
     * children.
     */
    public static final LifecycleCoroutineScopeImpl f(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        Intrinsics.checkNotNullParameter(lifecycleOwner, "<this>");
        androidx.lifecycle.Lifecycle lifecycle = lifecycleOwner.getLifecycle();
        Intrinsics.checkNotNullParameter(lifecycle, "<this>");
        while (true) {
            AtomicReference atomicReference = lifecycle.getInternalScopeRef();
            LifecycleCoroutineScopeImpl lifecycleCoroutineScopeImpl = (LifecycleCoroutineScopeImpl) atomicReference.get();
            if (lifecycleCoroutineScopeImpl != null) {
                return lifecycleCoroutineScopeImpl;
            }
            Job job = SupervisorKt.SupervisorJob(null);
            CoroutineDispatcher defaultScheduler = Dispatchers.getDefault();
            CoroutineContext coroutineContext = job.plus(Dispatchers.getMain().getImmediate());
            LifecycleCoroutineScopeImpl lifecycleCoroutineScopeImpl2 = new LifecycleCoroutineScopeImpl(lifecycle, coroutineContext);
            while (true) {
                // compareAndSet from null lets only one thread publish its scope, and only that
                // thread calls register, so each lifecycle's scope is registered once.
                if (atomicReference.compareAndSet(null, lifecycleCoroutineScopeImpl2)) {
                    CoroutineDispatcher defaultScheduler2 = Dispatchers.getDefault();
                    lifecycleCoroutineScopeImpl2.register();
                    return lifecycleCoroutineScopeImpl2;
                }
                // Another thread stored a scope first; start over and return that one.
                if (atomicReference.get() != null) {
                    break;
                }
            }
        }
    }

    @Override // flags.ValueSupplier
    public Object get() {
        List list = FlagProviders.ALL;
        return ab_2.t.a().b();
    }

    public static final void g(View view, OnBackPressedDispatcherOwner onBackPressedDispatcherOwner) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        Intrinsics.checkNotNullParameter(onBackPressedDispatcherOwner, "onBackPressedDispatcherOwner");
        // Stores the owner as a tag under the dispatcher-owner id, so code holding this view can
        // read it back by that id.
        view.setTag(R.id.view_tree_on_back_pressed_dispatcher_owner, onBackPressedDispatcherOwner);
    }

    public static final MutableStateFlow b(Serializable serializable) {
        // The given value becomes the initial value of a new MutableStateFlow.
        return StateFlowKt.MutableStateFlow(serializable);
    }

    /**
     * Runs the handler on the element. If the handler throws, the wrapped exception goes to the
     * context's coroutine exception handler instead of being rethrown.
     */
    public static final void c(Function1 function1, Object obj, CoroutineContext coroutineContext) {
        UndeliveredElementException undeliveredException = d(function1, obj, null);
        if (undeliveredException != null) {
            CoroutineExceptionHandlerKt.handleCoroutineException(coroutineContext, undeliveredException);
        }
    }

    /**
     * The first failure is wrapped in a new UndeliveredElementException. Later failures are added as suppressed to it,
     * unless the failure is already its cause.
     */
    public static final UndeliveredElementException d(Function1 function1, Object obj, UndeliveredElementException previous) {
        try {
            function1.invoke(obj);
            return previous;
        } catch (Throwable th) {
            // Example: with previous null, a handler throwing X yields a new wrapper caused by X.
            // A later call with that wrapper and a throw of Y adds Y as suppressed. A throw of X
            // itself yields a fresh wrapper, and previous is dropped.
            if (previous == null || previous.getCause() == th) {
                return new UndeliveredElementException("Exception in undelivered element handler for " + obj, th);
            }
            ExceptionsKt.addSuppressed(previous, th);
            return previous;
        }
    }
}
