package androidx.activity;

import android.content.Context;
import android.os.Process;
import android.view.View;

import androidx.core.app.AppOpsManagerCompat;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import builders.CoroutineBuilders;

import com.google.android.gms.internal.measurement.ab_2;
import com.google.android.gms.internal.measurement.ca_2;
import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.R;

import coroutinecontext.CoroutineContext;

import coroutines.Dispatchers;
import coroutines.ExceptionHandlers;
import coroutines.Job;
import coroutines.RootJob;

import flags.FlagProviders;
import flags.ValueSupplier;

import flow.StateFlowImpl;

import functions.Function1;

import intrinsics.NullChecks;

import java.io.Serializable;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import mainloop.MainDispatcherHolder;

import objects.ObjectUtils;

import scheduling.DefaultScheduler;

import support.Throwables;

import symbols.Symbol;

public class b0_2 implements ValueSupplier {
    public static b0_2 s;
    public static final b0_2 t = new b0_2();
    public static final Symbol u = new Symbol(2, "NONE");
    public static final Symbol v = new Symbol(2, "PENDING");
    public static final Symbol w = new Symbol(2, "NULL");
    public static final Symbol x = new Symbol(2, "DONE");

    /**
     * Returns 0 when granted, -1 when the permission is denied or no package belongs to this uid,
     * and -2 when only the app-op check refuses.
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
        // A permission with no matching app op is decided by the plain permission check alone.
        if (strPermissionToOp2 == null) {
            return 0;
        }
        if (packageName == null) {
            String[] packagesForUid = context.getPackageManager().getPackagesForUid(iMyUid);
            if (packagesForUid == null || packagesForUid.length <= 0) {
                return -1;
            }
            strPermissionToOp = packagesForUid[0];
        } else {
            strPermissionToOp = packageName;
        }
        // The app's own package uses checkOrNoteProxyOp and any other package uses
        // noteProxyOpNoThrow; any mode but 0 becomes -2.
        return (Process.myUid() != iMyUid || !ObjectUtils.areEqual(context.getPackageName(), strPermissionToOp) ? AppOpsManagerCompat.noteProxyOpNoThrow(context, strPermissionToOp2, strPermissionToOp) : AppOpsManagerCompat.checkOrNoteProxyOp(context, iMyUid, strPermissionToOp2, strPermissionToOp)) == 0 ? 0 : -2;
    }

    public static final LifecycleCoroutineScopeImpl f(androidx.lifecycle.u_2 lifecycleOwner) {
        NullChecks.checkParameterNotNull(lifecycleOwner, "<this>");
        androidx.lifecycle.k_2 lifecycle = lifecycleOwner.getLifecycle();
        NullChecks.checkParameterNotNull(lifecycle, "<this>");
        // Lock-free get-or-create: at most one scope is ever stored per lifecycle, and a thread
        // that loses the race drops the scope it built.
        while (true) {
            AtomicReference atomicReference = lifecycle.a;
            LifecycleCoroutineScopeImpl lifecycleCoroutineScopeImpl = (LifecycleCoroutineScopeImpl) atomicReference.get();
            if (lifecycleCoroutineScopeImpl != null) {
                return lifecycleCoroutineScopeImpl;
            }
            Job job = new RootJob(null);
            DefaultScheduler defaultScheduler = Dispatchers.defaultDispatcher;
            CoroutineContext coroutineContext = job.plus(MainDispatcherHolder.dispatcher.getImmediate());
            LifecycleCoroutineScopeImpl lifecycleCoroutineScopeImpl2 = new LifecycleCoroutineScopeImpl(lifecycle, coroutineContext);
            // The compare-and-set is retried only while the slot is still empty.
            while (true) {
                // Only the thread whose scope was stored launches its start-up coroutine, so that
                // coroutine starts once per lifecycle.
                if (atomicReference.compareAndSet(null, lifecycleCoroutineScopeImpl2)) {
                    DefaultScheduler defaultScheduler2 = Dispatchers.defaultDispatcher;
                    CoroutineBuilders.launch(lifecycleCoroutineScopeImpl2, MainDispatcherHolder.dispatcher.getImmediate(), 0, new androidx.lifecycle.q(lifecycleCoroutineScopeImpl2, null), 2);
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
        NullChecks.checkParameterNotNull(view, "<this>");
        NullChecks.checkParameterNotNull(onBackPressedDispatcherOwner, "onBackPressedDispatcherOwner");
        // The owner is kept as a tag on the view under this id, replacing any earlier value.
        view.setTag(R.id.view_tree_on_back_pressed_dispatcher_owner, onBackPressedDispatcherOwner);
    }

    public static final StateFlowImpl b(Serializable serializable) {
        // A null argument becomes the NULL symbol, so the flow never holds a raw null.
        return new StateFlowImpl<>(serializable == null ? w : serializable);
    }

    /**
     * Any failure from the handler goes to the context's exception handler and is not thrown to
     * the caller.
     */
    public static final void c(Function1 function1, Object obj, CoroutineContext coroutineContext) {
        ca_2 undeliveredException = d(function1, obj, null);
        if (undeliveredException != null) {
            ExceptionHandlers.handleCoroutineException(coroutineContext, undeliveredException);
        }
    }

    /**
     * The first failure is wrapped in a new ca_2. Later failures are added as suppressed to it,
     * unless the failure is already its cause.
     */
    public static final ca_2 d(Function1 function1, Object obj, ca_2 previous) {
        try {
            function1.invoke(obj);
            return previous;
        } catch (Throwable th) {
            if (previous == null || previous.getCause() == th) {
                return new ca_2("Exception in undelivered element handler for " + obj, th);
            }
            Throwables.addSuppressed(previous, th);
            return previous;
        }
    }
}
