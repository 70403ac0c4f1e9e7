/*
 * Robolectric tests that drive the splash screen, the permission flow, the contact screen and the
 * donate screen. Launcher reads comma-separated names from the contacts and deleted system
 * properties and seeds the stub provider with them. It then grants the permissions and prints what
 * the splash shows and what the next screen lists. Shared helpers back both classes: addContacts
 * registers the provider and inserts rows, rows renders each adapter item to read its name, and
 * idle advances the main looper's clock so delayed posts run.
 */
package quavolix.deletedcontacts

import android.Manifest.permission.*
import android.app.Activity
import android.content.ContentValues
import android.content.pm.PackageManager.*
import android.os.Looper
import android.provider.*
import android.provider.ContactsContract.RawContacts
import android.widget.*
import com.android.providers.contacts.ContactsProvider
import java.time.Duration
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Robolectric.buildActivity
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*
import quavolix.deletedcontacts.activity.*

// Plays the device; see README.md
@RunWith(RobolectricTestRunner::class)
class Launcher {

    @Test
    fun start() {
        // Blank entries are dropped, so an unset property gives an empty list and "Ann,,Bob" gives
        // [Ann, Bob].
        fun names(property: String) = System.getProperty(property, "").split(",").filter { it.isNotBlank() }
        addContacts(names("contacts"), names("deleted"))
        grantContactsPermissions()
        val splash = buildActivity(SplashActivity::class.java).setup().get()
        println("SplashActivity shows: " + splash.findViewById<TextView>(R.id.txt_app_name)!!.text)
        // Three seconds is enough, as AppTest shows: nothing starts after 2 seconds, and the
        // contact screen starts by 3.
        idle(3)
        val intent = shadowOf(splash).nextStartedActivity
        // The screen is resolved from the started intent, so Launcher prints whichever activity
        // the splash opens.
        val screen = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        println(screen.simpleName + " lists: " + rows(buildActivity(screen, intent).setup().get()))
    }
}

fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

fun grantContactsPermissions() = shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ_CONTACTS, WRITE_CONTACTS)

// Each of deleted is added, then deleted
fun addContacts(contacts: List<String>, deleted: List<String>) {
    // Must run before any resolver call, so that the contacts authority resolves to the in-memory
    // stub.
    Robolectric.setupContentProvider(ContactsProvider::class.java, ContactsContract.AUTHORITY)
    val resolver = RuntimeEnvironment.getApplication().contentResolver
    // Deleted names are inserted too, so the delete below has rows to flag. With contacts [Ann,
    // Bob] and deleted [Carl] there are three inserts, and then Carl's row is set to deleted = 1.
    for (name in contacts + deleted) {
        resolver.insert(RawContacts.CONTENT_URI, ContentValues().apply { put(RawContacts.DISPLAY_NAME_PRIMARY, name) })
    }
    // Matches by name, so a contact sharing a deleted name is flagged as well.
    for (name in deleted) resolver.delete(RawContacts.CONTENT_URI, RawContacts.DISPLAY_NAME_PRIMARY + " = ?", arrayOf(name))
}

// The names in the contact list's rows
fun rows(activity: Activity): List<String> {
    val list = activity.findViewById<ListView>(R.id.list_contacts)!!
    // Each row is built fresh from a null convertView, and its layout must contain txt_name.
    return (0 until list.adapter.count).map {
        list.adapter.getView(it, null, list).findViewById<TextView>(R.id.txt_name)!!.text.toString()
    }
}

@RunWith(RobolectricTestRunner::class)
class AppTest {

    private val contactScreen = ContactActivity::class.java.name

    private fun splash() = buildActivity(SplashActivity::class.java).setup()

    /**
     * Gives null when nothing was started. Reading consumes the intent, so a second call sees only
     * a later start.
     */
    private fun started(activity: Activity) = shadowOf(activity).nextStartedActivity?.component?.className

    @Test
    fun splashWithPermissionsShowsNameThenStartsContactScreenUnlessPaused() {
        grantContactsPermissions()
        // Checks that a splash paused before its delay ends never starts the contact screen, while
        // the resumed one does.
        val paused = splash().pause().get()
        val activity = splash().get()
        assertEquals("Deleted Contacts", activity.findViewById<TextView>(R.id.txt_app_name)!!.text)
        idle(2)
        assertNull(started(activity))
        idle(1)
        assertEquals(contactScreen, started(activity))
        assertTrue(activity.isFinishing)
        assertNull(started(paused))
    }

    // The permission dialog pauses the splash; a rotation may recreate it
    private fun answer(result: Int, rotate: Boolean): String? {
        // The pause plays the permission dialog covering the splash.
        val splash = splash().pause()
        val request = shadowOf(splash.get()).lastRequestedPermission
        assertEquals(listOf(READ_CONTACTS, WRITE_CONTACTS), request.requestedPermissions.toList())
        // Recreating replaces the activity, so the answer goes to the new instance, as after a
        // rotation.
        if (rotate) splash.recreate()
        val activity = splash.get()
        // Drops any start made before the answer, so only starts caused by the answer are counted.
        shadowOf(activity).clearNextStartedActivities()
        // Grants before delivering the result, so any permission check made then sees the grant.
        if (result == PERMISSION_GRANTED) grantContactsPermissions()
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(result, result))
        splash.resume()
        idle(3)
        // The second read must be null, so the screen started at most once.
        return started(activity).also { assertNull(started(activity)) }
    }

    @Test
    fun refusedPermissionsShowRationaleAndAllowedStartContactScreenOnce() {
        // A refusal after rotation starts nothing and shows the rationale as the latest toast.
        assertNull(answer(PERMISSION_DENIED, true))
        assertEquals("You need to allow access to read and write contacts permissions", ShadowToast.getTextOfLatestToast())
        assertEquals(contactScreen, answer(PERMISSION_GRANTED, false))
    }

    @Test
    fun contactScreenListsAllAndDeletedAndRestoresAll() {
        // Ann and Bob stay listed, and Carl is flagged deleted.
        addContacts(listOf("Ann", "Bob"), listOf("Carl"))
        val activity = buildActivity(ContactActivity::class.java).setup().get()
        // Clicks the button, then reads the rows of whichever adapter is now current.
        fun press(id: Int) = rows(activity.apply { findViewById<Button>(id)!!.performClick() })
        assertEquals(listOf("Ann", "Bob"), rows(activity))
        assertEquals(listOf("Carl"), press(R.id.btn_deleted))
        assertEquals(listOf("Ann", "Bob"), press(R.id.btn_all))
        // The all adapter is current here, so the reload after restoring notifies it.
        press(R.id.btn_restore_all)
        assertEquals(listOf<String>(), press(R.id.btn_deleted))
        // With nothing flagged, this restore changes no rows, and only the all list is checked
        // next.
        press(R.id.btn_restore_all)
        assertEquals(listOf("Ann", "Bob", "Carl"), press(R.id.btn_all))
    }

    @Test
    fun donateScreenReportsItsView() {
        val application = RuntimeEnvironment.getApplication()
        // The id is set before application.onCreate, and the expected event category device-1
        // comes from it.
        Settings.Secure.putString(application.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        application.onCreate()
        buildActivity(DonateActivity::class.java).setup()
        val view = "View DonateScreen"
        // Expects a screen-view hit and then an event hit. Each is logged as a map sorted by key
        // that includes the tracker's screen name.
        assertEquals(listOf("{screen=$view, type=screenview}", "{action=$view, category=device-1, label=$view, screen=$view, type=event}"),
            ShadowLog.getLogsForTag("GoogleAnalytics").map { it.msg })
    }
}
