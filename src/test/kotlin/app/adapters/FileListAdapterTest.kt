package app.adapters

import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.model.HiddenFile
import com.galleryvault.photohide.calculatorvault.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/** The adapter works on its own copy: filtering, selecting and removing rows never change the fragment's list. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FileListAdapterTest {
    private fun file(name: String) = HiddenFile().apply { this.name = name }

    private val shared = mutableListOf(file("Beach.jpg"), file("birthday.mp4"), file("Cat.png"))
    private val adapter = FileListAdapter(RuntimeEnvironment.getApplication()).apply { setData(shared) }

    @Test
    fun filterMatchesNamesAndEmptyQueryShowsAll() {
        assertEquals(2, adapter.filter("b"))
        assertEquals(listOf("Beach.jpg", "birthday.mp4"), adapter.data.map { it.name })
        assertEquals(3, shared.size)
        assertEquals(3, adapter.filter(""))
    }

    @Test
    fun selectAllCountsShownFilesOnly() {
        adapter.filter("cat")
        adapter.setAllSelected(true)
        assertEquals(1, adapter.selectedCount)
        assertFalse(shared[0].isSelected)
        adapter.filter("")
        assertEquals(1, adapter.selectedCount)
        adapter.setAllSelected(false)
        assertEquals(0, adapter.selectedCount)
        assertEquals(3, shared.size)
    }

    @Test
    fun removeAtDropsOneRowAndLeavesTheSharedListAlone() {
        // The fragment removes the file from its own list first, then calls removeAt.
        shared.removeAt(1)
        adapter.removeAt(1)
        assertEquals(listOf("Beach.jpg", "Cat.png"), adapter.data.map { it.name })
        assertEquals(listOf("Beach.jpg", "Cat.png"), shared.map { it.name })
        // A removed row stays gone after the filter is cleared.
        assertEquals(2, adapter.filter(""))
        assertTrue(adapter.data.none { it.name == "birthday.mp4" })
    }

    @Test
    fun longPressStartsEditModeWithThePressedFileSelected() {
        val calls = mutableListOf<String>()
        val listener = object : FileListAdapter.ItemClickListener, FileListAdapter.ItemLongClickListener {
            override fun onItemClick(position: Int) { calls += "click $position ${adapter.selectedCount}" }
            override fun onItemLongClick(position: Int) { calls += "options $position" }
            // Like HiddenFilesFragment.enterEditMode: clears every selection.
            override fun onStartEdit() { calls += "edit ${FileListAdapter.editMode}"; adapter.setAllSelected(false) }
        }
        adapter.setOnItemClickListener(listener)
        adapter.setOnItemLongClickListener(listener)
        FileListAdapter.editMode = false
        val rv = RecyclerView(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
        rv.layoutManager = LinearLayoutManager(rv.context)
        rv.adapter = adapter
        fun row(position: Int): FileListAdapter.FileHolder {
            rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY))
            rv.layout(0, 0, 480, 1600)
            return rv.findViewHolderForAdapterPosition(position) as FileListAdapter.FileHolder
        }

        assertTrue(row(2).itemLayout.performLongClick())
        assertEquals(listOf("edit true", "click 2 1"), calls)
        assertTrue(shared[2].isSelected)
        // In edit mode a tap toggles the selection instead of opening the file.
        row(2).itemLayout.performClick()
        assertFalse(shared[2].isSelected)
        FileListAdapter.editMode = false
    }
}
