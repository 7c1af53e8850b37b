package app.dorneno.tracker.data.repository

import android.database.sqlite.SQLiteConstraintException
import app.di.AppComponentImpl
import app.dorneno.tracker.AppHost
import app.dorneno.tracker.data.local.entity.UserEntity
import app.dorneno.tracker.domain.model.User
import app.dorneno.tracker.domain.repository.AppRepository
import app.dorneno.tracker.presentation.MyApp
import dagger.hilt.android.internal.modules.ApplicationContextModule
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The tracked accounts' store (user_table) through the app's own graph: order, delete, look-up, conflicts, restart. */
@RunWith(RobolectricTestRunner::class)
class UserStoreTest {

    /** A user with every column set to a value of its own (flags mixed, one left null). */
    private fun user(id: String, n: Int, nickname: String = "Nick $id") = User().apply {
        // Every column differs per user and per n, so a lost or swapped column shows up in the
        // comparisons.
        this.id = id; uniqueId = "u$id"; this.nickname = nickname; avatarThumb = "t$id"; avatarMedium = "m$id"
        avatarLarger = "l$id"; signature = "s$id"; verified = true; secUid = "sec$id"; secret = false; ftc = null
        relation = n; openFavorite = true; commentSetting = n + 1; duetSetting = n + 2; stitchSetting = n + 3
        privateAccount = false; followingCount = n + 4; followerCount = n + 5; heartCount = n + 6
        videoCount = n + 7; diggCount = n + 8; heart = n + 9
    }

    /** Every stored column of a user but the order, which the list position shows. */
    private fun rows(users: List<User?>) = users.map { UserEntity.fromModel(it!!) }

    @Test
    fun storesUsersInOrderAndKeepsThemOverARestart() = runBlocking {
        val app = RuntimeEnvironment.getApplication() as MyApp
        val repository = AppHost.repository()
        val (a, b, c) = listOf(user("1", 10), user("2", 20), user("3", 30))
        listOf(a, b, c).forEach { repository.insert(it) }

        // saveUsers stores the list's order (and its values) over the stored rows; getUsers returns it
        val c2 = user("3", 31, "Renamed")
        // c2 replaces the stored "3" with a new nickname and new numbers, and moves it to the
        // front.
        repository.saveUsers(listOf(c2, a, b))
        assertEquals(rows(listOf(c2, a, b)), rows(repository.getUsers()))

        // a newly inserted user comes after the ordered ones
        val d = user("4", 40)
        repository.insert(d)
        assertEquals(rows(listOf(c2, a, b, d)), rows(repository.getUsers()))

        // deleteUsers removes exactly the ids given (an unknown one changes nothing)
        repository.deleteUsers(listOf("1", "4", "999"))
        assertEquals(rows(listOf(c2, b)), rows(repository.getUsers()))

        // getUser is wrapped in a list to reuse rows. !! there fails if it returns null.
        assertEquals(rows(listOf(b)), rows(listOf(repository.getUser("2"))))
        assertNull(repository.getUser("1"))
        // A null id gives null, not an exception.
        assertNull(repository.getUser(null))

        // inserting a stored id aborts (OR ABORT): the stored row stays, and the store keeps working
        try {
            repository.insert(user("2", 99, "Other"))
            fail("inserting a stored id must fail")
        } catch (expected: SQLiteConstraintException) {
        }
        val e = user("5", 50)
        repository.insert(e)
        // b still shows its own values, not "Other", so the failed insert left row "2" as it was.
        assertEquals(rows(listOf(c2, b, e)), rows(repository.getUsers()))

        // a new process: the database closed, a new component opens the same file
        (app.componentHolder.generatedComponent() as AppComponentImpl).database().close()
        // A separate component: only the database file is shared with the first one.
        val restarted = AppComponentImpl(ApplicationContextModule(app), null)
        val reopened = AppComponentImpl.lazyProvider(restarted).get() as AppRepository
        assertEquals(rows(listOf(c2, b, e)), rows(reopened.getUsers()))
        // Closed so it does not stay open past the test.
        restarted.database().close()
    }
}
