package app.viewmodel;

import androidx.lifecycle.MutableLiveData;

/** MutableLiveData with setValue also under j and k, the names the screens call on the view models' fields. */
public class SettableLiveData<T> extends MutableLiveData<T> {
    public void j(T value) {
        setValue(value);
    }

    public void k(T value) {
        setValue(value);
    }
}
