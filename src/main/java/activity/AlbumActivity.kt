/*
 * Lets the user pick images from the device's media store in a three-column grid, starting from a
 * selection passed in by the caller. Once storage permission is granted, a CursorLoader queries
 * the external files table. onLoadFinished turns the cursor into LocalMedia items, marks those
 * already selected, and hands them to MediaSelectAdapter. Each tap toggles an item while
 * mSelectedImages stays in tap order and each checked item's num equals its 1-based place there.
 * Confirm sends the selection back as the activity result.
 */
package activity

import android.annotation.SuppressLint
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import androidx.loader.app.LoaderManager
import androidx.loader.content.CursorLoader
import androidx.loader.content.Loader
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import adapter.MediaSelectAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import base.BaseActivity
import bean.LocalMedia
import com.chad.library.adapter.base.BaseQuickAdapter
import com.sylelix.mp.R
import com.sylelix.mp.databinding.RecordListBinding
import com.tbruyelle.rxpermissions3.RxPermissions
import utils.GridSpacingItemDecoration
import utils.StockUtils

open class AlbumActivity(private val layoutRes: Int = R.layout.activity_album) : BaseActivity<RecordListBinding>(), OnItemChildClickListener, View.OnClickListener, LoaderManager.LoaderCallbacks<Cursor> {
    override fun getLayoutRes(): Int = layoutRes
    /**
     * Current selection in pick order; an item's num is its index here plus one, which
     * onItemChildClick relies on when removing it.
     */
    private lateinit var mSelectedImages: ArrayList<LocalMedia>
    /**
     * Upper limit on selected items, read from the select_image_num extra; with the extra missing
     * it is 0 and no new item can be checked.
     */
    private var maxSelectNum: Int = 0
    /**
     * Grid contents backing the adapter; positions reported by child clicks index into this list.
     */
    private val mediaList = mutableListOf<LocalMedia>()
    private val adapter: MediaSelectAdapter by lazy {
        MediaSelectAdapter(null)
    }
    private val loaderManager: LoaderManager by lazy {
        LoaderManager.getInstance(this)
    }
    private val loaderId = 1

    @SuppressLint("CheckResult")
    override fun initData() {
        val rxPermissions = RxPermissions(this)
        // Chooses permissions by API level: from API 34 the partial-access permission is listed
        // first, API 33 asks for READ_MEDIA_IMAGES and older versions for READ_EXTERNAL_STORAGE.
        val perms: Array<String> =
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            //Android 13
            if (Build.VERSION.SDK_INT >= 34) {
                arrayOf(
                    android.Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED,
                    android.Manifest.permission.READ_MEDIA_IMAGES
                )
            } else {
                arrayOf(android.Manifest.permission.READ_MEDIA_IMAGES)
            }
        } else {
            arrayOf(android.Manifest.permission.READ_EXTERNAL_STORAGE)
        }
        // 获取图片结果
        rxPermissions.requestEach(*perms)
            .subscribe { permission ->
                if (permission.granted && permission.name == perms.first()) {
                    // requestEach emits one result per permission, and only the grant of the first
                    // array entry starts the loader, so it is initialised at most once per
                    // request.
                    loaderManager.initLoader(loaderId, null, this@AlbumActivity)
                }
            }
    }

    /**
     * Returns the selected items whose uri does not occur in res, such as passed-in images the
     * query did not return. Each is marked checked, and the result is reversed so the last picked
     * comes first.
     */
    private fun excludeSelected(
        selected: ArrayList<LocalMedia>,
        res: List<LocalMedia>
    ): List<LocalMedia> {
        val localMediaList: MutableList<LocalMedia> = ArrayList()
        for (localMedia in selected) {
            var has = false
            for (media in res) {
                if (localMedia.getUri() == media.getUri()) {
                    has = true
                    break
                }
            }
            if (!has) {
                localMedia.setChecked(true)
                localMediaList.add(localMedia)
            }
        }
        if (localMediaList.size > 0) {
            localMediaList.reverse()
        }
        return localMediaList
    }

    override fun initView(savedInstanceState: Bundle?) {
        bindingView.titleText.setOnClickListener(this)
        bindingView.dateText.setOnClickListener(this)
        val bundle = intentExtras
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mSelectedImages = bundle.getParcelableArrayList(
                "selectedImage",
                LocalMedia::class.java
            ) ?: arrayListOf()
        } else {
            mSelectedImages = bundle.getParcelableArrayList("selectedImage") ?: arrayListOf()
        }
        maxSelectNum = bundle.getInt("select_image_num")
        // Numbers passed-in items 1, 2, 3 in order; the element is fetched before ++i runs, so
        // index 0 gets num 1. At the first item without a uri, that item is removed and numbering
        // stops, and any later items keep the num they arrived with.
        var i = 0
        val j = mSelectedImages.size
        while (i < j) {
            if (mSelectedImages[i].uri != null) {
                mSelectedImages[i].num = ++i
            } else {
                mSelectedImages.removeAt(i)
                break
            }
        }
        val layoutManager = GridLayoutManager(this, 3)
        bindingView.recordList.layoutManager = layoutManager
        bindingView.recordList.addItemDecoration(GridSpacingItemDecoration(3, 9, false))
        val itemAnimator =
            bindingView.recordList.getItemAnimator() as SimpleItemAnimator
        // Turns off the change cross-fade, so the full redraw after each tap does not animate
        // every cell.
        itemAnimator.supportsChangeAnimations = false
        adapter.setHasStableIds(false)
        adapter.addChildClickViewIds(R.id.iv_image)
        bindingView.recordList.adapter = adapter
        adapter.setSelectedPosition(maxSelectNum)
        adapter.setOnItemChildClickListener(this)
    }

    @SuppressLint("NonConstantResourceId")
    override fun onClick(view: View) {
        when (val id = view.id) {
            R.id.iv_back -> {
                finish()
                return
            }
            // Confirm returns the selection with RESULT_OK under the selectedImage key, the same
            // key initView reads it from; with nothing selected it only logs a tip and stays open.
            R.id.tv_confirm -> if (mSelectedImages.size > 0) {
                val bundle = Bundle()
                bundle.putParcelableArrayList("album", mSelectedImages)
                val intent = Intent()
                intent.putParcelableArrayListExtra("selectedImage", mSelectedImages)
                setResult(RESULT_OK, intent)
                finish()
                return
            } else {
                StockUtils.logMessage(StockUtils.getStringRes(this, R.string.select_image_tip))
                return
            }
        }
    }

    override fun onDestroy() {
        if (loaderManager.hasRunningLoaders()) loaderManager.destroyLoader(loaderId)
        super.onDestroy()
    }

    /**
     * Builds grid items from the cursor: the _ID becomes a content uri under the images collection
     * and DATA gives the path. Rows arrive in ascending id order and are reversed, so the highest
     * id comes first. Selected items missing from the rows then go to the front; with selection
     * [X] and rows 5, 7, 9 the result is X, 9, 7, 5.
     */
    private fun getMediaList(res: Cursor): List<LocalMedia> {
        val imageList: MutableList<LocalMedia> = ArrayList()
        if (res.count > 0) {
            res.moveToFirst()
            do {
                // Rows are skipped when the cursor has no _ID column.
                val indexId = res.getColumnIndex(PROJECTION[0])
                if (indexId > -1) {
                    val id = res.getInt(indexId)
                    val uri = Uri.withAppendedPath(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        "" + id
                    )
                    val path = res.getString(res.getColumnIndexOrThrow(PROJECTION[1]))
                    val image = LocalMedia(id, uri, path)
                    // A row whose uri matches a selected item takes that item's num and is
                    // checked; the scan stops at the first selected item without a uri.
                    if (mSelectedImages.size > 0) {
                        for (i in mSelectedImages) {
                            if (i.uri == null) break
                            if (i.uri == image.uri) {
                                image.num = i.num
                                image.setChecked(true)
                                break
                            }
                        }
                    } else {
                        image.num = 0
                        image.setChecked(false)
                    }
                    imageList.add(image)
                }
            } while (res.moveToNext())
            imageList.reverse()
            imageList.addAll(0, excludeSelected(mSelectedImages, imageList))
        }
        return imageList
    }

    /**
     * Replaces the grid contents on each load, giving the adapter the current selection count
     * before the new list.
     */
    override fun onLoadFinished(loader: Loader<Cursor>, data: Cursor) {
        mediaList.clear()
        mediaList.addAll(getMediaList(data))
        adapter.setCurrentPosition(mSelectedImages.size)
        adapter.setList(mediaList)
    }

    override fun onLoaderReset(loader: Loader<Cursor>) {}
    override fun onCreateLoader(id: Int, args: Bundle?): Loader<Cursor> {
        return CursorLoader(
            this,
            EXTERNAL_FILES_URI,
            PROJECTION,
            MEDIA_SELECTION,
            arrayOf("1"),
            SORT_ORDER
        )
    }

    /**
     * Renumbers after a removal: each selected item gets its new 1-based place, and the grid entry
     * with the same uri gets the same number, because grid items built from the cursor are
     * separate objects from the passed-in ones. For example, [A1, B2, C3] minus B gives A1, C2.
     */
    private fun reSelect() {
        var i = 0
        val j = mSelectedImages.size
        while (i < j) {
            val item = mSelectedImages[i]
            item.num = ++i
            for (index in 0 until mediaList.size) {
                if (item.uri == mediaList[index].uri) {
                    mediaList[index].num = i
                    break
                }
            }
        }
    }

    /**
     * Toggles the tapped item. Unchecking removes it at num - 1 and reSelect closes the gap.
     * Checking appends it and sets num to the new size, but only below maxSelectNum, so a tap at
     * the limit changes nothing. The whole grid is redrawn because other items' numbers may
     * change.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val media = mediaList[position]
        if (media.isChecked) {
            media.setChecked(false)
            if (media.num > 0) mSelectedImages.removeAt(media.num - 1)
            this.adapter.setCurrentPosition(mSelectedImages.size)
            reSelect()
        } else {
            if (mSelectedImages.size < maxSelectNum) {
                media.setChecked(true)
                mSelectedImages.add(media)
                media.num = mSelectedImages.size
            }
            this.adapter.setCurrentPosition(mSelectedImages.size)
        }
        this.adapter.notifyDataSetChanged()
    }

    override fun network(networkState: Int) {}

    companion object {
        private const val EXCLUDE_GIF_SELECTION = "!='image/gif'"
        /**
         * Expands to "media_type=? AND _size>0 AND mime_type!='image/gif'".
         */
        private const val MEDIA_SELECTION =
            MediaStore.Files.FileColumns.MEDIA_TYPE + "=? AND " + MediaStore.Files.FileColumns.SIZE + ">0 AND " + MediaStore.Files.FileColumns.MIME_TYPE + EXCLUDE_GIF_SELECTION
        /**
         * getMediaList reads only the first two columns, _ID and DATA.
         */
        private val PROJECTION = arrayOf(
            MediaStore.Files.FileColumns._ID,
            MediaStore.Files.FileColumns.DATA,
            MediaStore.Files.FileColumns.MIME_TYPE,
            MediaStore.Images.Media.WIDTH,
            MediaStore.Images.Media.HEIGHT,
            DURATION_COLUMN
        )
        private val EXTERNAL_FILES_URI = MediaStore.Files.getContentUri("external")
        private const val DURATION_COLUMN = MediaStore.Video.Media.DURATION
        private const val SORT_ORDER = MediaStore.Files.FileColumns._ID + " ASC"
    }
}
