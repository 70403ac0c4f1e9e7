// Written by hand as the Android Gradle build's data binding step would generate them
package androidx.databinding

import android.view.View
import quavolix.deletedcontacts.R
import quavolix.deletedcontacts.databinding.ActivitySplashBinding

interface DataBindingComponent

class DataBinderMapperImpl : DataBinderMapper() {

    /**
     * Only the splash layout has a binding; any other layout id gives null.
     */
    override fun getDataBinder(component: DataBindingComponent?, view: View, layoutId: Int) =
        if (layoutId == R.layout.activity_splash) ActivitySplashBinding(component, view) else null

    override fun getDataBinder(component: DataBindingComponent?, views: Array<View>, layoutId: Int) = null

    /**
     * No tag is mapped, so every tag gives 0.
     */
    override fun getLayoutId(tag: String?) = 0

    override fun convertBrIdToString(id: Int) = null
}
