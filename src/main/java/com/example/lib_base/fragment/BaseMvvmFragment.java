/*
 * Base fragment that builds a data binding and a view model from the subclass's two type
 * arguments, then links them. onCreateView inflates the layout, calls B's static bind through
 * reflection, and gets VM from a ViewModelProvider scoped to this fragment. It then sets the view
 * model as the binding variable numbered initBR(). onViewCreated passes the view on to initView.
 * mContext is set only in onCreateView, so the helpers below rely on that call having run.
 */
package com.example.lib_base.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.example.lib_base.viewModel.BaseViewModel;
import com.hjq.toast.ToastUtils;

import java.lang.reflect.ParameterizedType;

/**
 * Inflates initLayout() into binding (through B's static bind(View)), makes the VM, binds it under
 * initBR(), then hands the view to initView.
 */
public abstract class BaseMvvmFragment<B extends ViewDataBinding, VM extends BaseViewModel> extends Fragment {

    protected B binding;
    protected VM viewModel;
    protected Context mContext;

    protected abstract int initLayout();

    protected abstract int initBR();

    protected abstract void initView(View view, Bundle savedInstanceState);

    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContext = getActivity();
        // This cast works only when the runtime class directly extends BaseMvvmFragment with
        // concrete arguments; index 0 is B and index 1 is VM.
        ParameterizedType type = (ParameterizedType) getClass().getGenericSuperclass();
        View view = inflater.inflate(initLayout(), container, false);
        try {
            // bind is invoked as a static method, so B must declare a public static bind(View).
            // Any reflective failure is rethrown as IllegalStateException.
            binding = (B) ((Class<B>) type.getActualTypeArguments()[0]).getMethod("bind", View.class).invoke(null, view);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        viewModel = new ViewModelProvider(this).get((Class<VM>) type.getActualTypeArguments()[1]);
        // If the layout has no variable with this id, setVariable returns false and the view model
        // is left unbound without any error.
        binding.setVariable(initBR(), viewModel);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view, savedInstanceState);
    }

    /**
     * Uses mContext from onCreateView, so it must not be called before the view exists; the
     * bundle's extras are copied onto the intent.
     */
    protected void navigateToWithBundle(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(mContext, cls);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    protected void showToast(String msg) {
        ToastUtils.show(msg);
    }
}
