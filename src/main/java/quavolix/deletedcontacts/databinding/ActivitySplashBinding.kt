// Written by hand as the Android Gradle build's data binding step would generate it
package quavolix.deletedcontacts.databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import quavolix.deletedcontacts.R

/**
 * Binds the splash layout's root by looking up its app name TextView once, at construction. It
 * throws a NullPointerException if the layout lacks that view. It declares no variables, so every
 * binding call does nothing, and the ones that return a result report false.
 */
class ActivitySplashBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0) {

    val txtAppName: TextView = root.findViewById(R.id.txt_app_name)!!

    override fun executeBindings() {}
    override fun invalidateAll() {}
    override fun hasPendingBindings() = false
    override fun setVariable(variableId: Int, value: Any?) = false
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false
}
