package androidx.fragment.app;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.t0_2;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

/**
 * FragmentViewModelLazyKt: a(...) is createViewModelLazy with creation extras, as t0_2;
 * createViewModelLazy(...) is the same for the fields that hold the library's ViewModelLazy.
 */
public final class w0_2 {
    private w0_2() {
    }

    public static <VM extends ViewModel> t0_2<VM> a(Fragment fragment, KClass<VM> viewModelClass,
            Function0<? extends ViewModelStore> storeProducer, Function0<? extends CreationExtras> extrasProducer,
            Function0<? extends ViewModelProvider.Factory> factoryProducer) {
        return new t0_2<>(viewModelClass, storeProducer, factoryProducer, extrasProducer);
    }

    public static <VM extends ViewModel> ViewModelLazy<VM> createViewModelLazy(Fragment fragment, KClass<VM> viewModelClass,
            Function0<? extends ViewModelStore> storeProducer, Function0<? extends CreationExtras> extrasProducer,
            Function0<? extends ViewModelProvider.Factory> factoryProducer) {
        return new ViewModelLazy<>(viewModelClass, storeProducer, factoryProducer, extrasProducer);
    }
}
