package android.databinding;

import android.view.View;

import com.dordenix.club.BR;
import com.dordenix.club.R;
import com.dordenix.club.databinding.ActivityMainBinding;

// Written by hand for data binding's generator, which doesn't run here: DataBindingUtil creates it.
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.activity_main) {
            return new ActivityMainBinding(component, view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    // The hand-written layouts carry no binding tags.
    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        if (id == BR._all) return "_all";
        if (id == BR.vm) return "vm";
        return null;
    }
}
