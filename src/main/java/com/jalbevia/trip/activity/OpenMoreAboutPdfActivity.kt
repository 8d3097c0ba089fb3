/*
 * Shows a list of attachment PDFs, one PdfFragment per page, in a ViewPager with a title counter
 * and left and right arrows. launch serialises (first, second) pairs to JSON in the "list" extra.
 * initViewPager parses them back, and buildFragments turns each pair into a fragment. The page
 * listener keeps currentPage, currentFragment, the arrows and the title in step with the visible
 * page. The right-bar download action forwards to currentFragment, and finish deletes a preview
 * file only when downloadState is 0.
 */
package com.jalbevia.trip.activity

import adapter.PdfPagerAdapter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import androidx.viewpager.widget.ViewPager.OnPageChangeListener
import com.jalbevia.trip.bean.Pair
import com.jalbevia.trip.common_utils.R
import config.DownloadConfig
import fragment.PdfFragment
import app.util2.StatusBarHelper
import helper.AndroidDownloadManager
import app.util2.JsonUtils
import java.io.File

class OpenMoreAboutPdfActivity : AppCompatActivity() {

  /**
   * Target of the download action. It is set to the first page in initViewPager and replaced on
   * each page selection, and stays unassigned when there are no pages.
   */
  private lateinit var currentFragment: PdfFragment
  /**
   * Zero-based index of the selected page, set through setCurrentPage by the page listener and
   * used by the arrows to step one page back or forward.
   */
  private var currentPage = 0

  private val tag = "OpenAboutPdfActivity"

  private lateinit var androidDownloadManager : AndroidDownloadManager
  private val titleBar : TextView by lazy { findViewById(R.id.title_bar) }
  private val relBack : RelativeLayout by lazy { findViewById(R.id.back) }
  private val tvRight : TextView by lazy { findViewById(R.id.right_bar) }

  private val ivLeft : ImageView by lazy { findViewById(R.id.ivLeft) }
  private val ivRight : ImageView by lazy { findViewById(R.id.ivRight) }

  private var downloadState = 1 // 0 下载成功 1 默认状态

  fun setCurrentPage(page: Int) {
    currentPage = page
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_open_more_about_pdf)
    StatusBarHelper.setup(this)
    titleBar.text = "附件详情"
    // The download button is shown only when DownloadConfig returns a non-empty URL; its click
    // handler is attached in initViewPager.
    val pdfDownloadKey = DownloadConfig.getInstance().getDownloadUrl()
    relBack.setOnClickListener {
      finish()
    }
    if (!TextUtils.isEmpty(pdfDownloadKey)) {
      tvRight.visibility = View.VISIBLE
      tvRight.text = "下载"
      val colorRes = ContextCompat.getColor(this, R.color.color_313333)
      tvRight.setTextColor(colorRes)
    }
    initViewPager()
  }

  override fun finish() {
    super.finish()
    // Deletion runs after super.finish and only when downloadState is 0; a delete that returns
    // false logs nothing.
    if (downloadState == 0) {
      val file = File(androidDownloadManager.path)
      if (file.delete()) {
        Log.e(tag, "OpenAboutPdfActivity预览的文件下载之后删除")
      }
    }
  }

  private fun initViewPager() {
    val dataString = intent.getStringExtra("list")
    val list = JsonUtils.fromJsonList<Pair<String, String>>(dataString, Pair::class.java)
    tvRight.setOnClickListener {
      // Skips the click when the list was empty and no fragment was ever assigned.
      if (::currentFragment.isInitialized) {
        currentFragment.download()
      }
    }
    val viewPager = findViewById<ViewPager>(R.id.viewPager)
    val fragments = buildFragments(list)
    if (fragments.isNotEmpty()) {
      currentFragment = fragments[0]
    }
    // The left arrow always starts hidden because page 0 is shown first; the right arrow appears
    // only when there is more than one page.
    if (!fragments.isEmpty() && fragments.size == 1) {
      ivLeft.visibility = View.GONE
      ivRight.visibility = View.GONE
    } else if (!fragments.isEmpty() && fragments.size > 1) {
      ivLeft.visibility = View.GONE
      ivRight.visibility = View.VISIBLE
    } else {
      ivLeft.visibility = View.GONE
      ivRight.visibility = View.GONE
    }
    ivLeft.setOnClickListener {
      // The arrows do not update currentPage themselves. Setting currentItem fires onPageSelected,
      // which does.
      viewPager.currentItem = currentPage - 1
    }
    ivRight.setOnClickListener {
      viewPager.currentItem = currentPage + 1
    }
    // Starts at page 1 of N, e.g. 1/3, and onPageSelected rewrites it on each page change.
    titleBar.text = "附件详情（1/" + fragments.size + ")"
    val supportFragmentManager = supportFragmentManager
    val pdfPagerAdapter = PdfPagerAdapter(supportFragmentManager, fragments)
    viewPager.addOnPageChangeListener(pageChangeListener(fragments))
    viewPager.adapter = pdfPagerAdapter
  }

  /**
   * 构建fragment
   */
  private fun buildFragments(listPair: List<Pair<String, String>>?): ArrayList<PdfFragment> {
    val pdfFragments = ArrayList<PdfFragment>()
    if (listPair != null) {
      for (i in listPair.indices) {
        val pair = listPair[i]
        val fragment = PdfFragment()
        val bundle = Bundle()
        // Pair.second is stored as originalUrl and Pair.first as url.
        bundle.putString("originalUrl", pair.second)
        bundle.putString("url", pair.first)
        fragment.setArguments(bundle)
        pdfFragments.add(fragment)
      }
    }
    return pdfFragments
  }

  private fun pageChangeListener(pdfFragments: ArrayList<PdfFragment>): OnPageChangeListener {
    val pageChangeListener: OnPageChangeListener = object : OnPageChangeListener {
      override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
      override fun onPageSelected(position: Int) {
        setCurrentPage(position)
        // Arrows change only when there is more than one page. The first page hides left, the last
        // hides right, and middle pages show both; e.g. with 3 pages, position 2 shows left only.
        if (pdfFragments.size > 1) {
          if (position == 0) {
            ivLeft.visibility = View.GONE
            ivRight.visibility = View.VISIBLE
          } else if (position == pdfFragments.size - 1) {
            ivLeft.visibility = View.VISIBLE
            ivRight.visibility = View.GONE
          } else {
            ivLeft.visibility = View.VISIBLE
            ivRight.visibility = View.VISIBLE
          }
        }
        currentFragment = pdfFragments[position]
        // Position is zero-based, so position 1 of 3 pages reads 2/3.
        titleBar.text = "附件详情（" + (position + 1) + "/" + pdfFragments.size + ")"
      }

      override fun onPageScrollStateChanged(state: Int) {}
    }
    return pageChangeListener
  }

  companion object {
    @JvmStatic
    fun launch(context: Context, pairList: ArrayList<Pair<String, String>>) {
      // The pair list travels as a JSON string under "list", the key initViewPager reads back.
      val dataString = JsonUtils.toJson3(pairList)
      val intent = Intent(context, OpenMoreAboutPdfActivity::class.java)
      intent.putExtra("list", dataString)
      context.startActivity(intent)
    }
  }
}
