/*
 * Sets up and pops up a PersonnelSelectionWindow for picking people, fed either from travel lists
 * (pageType 1) or from training lists (pageType 2). Callers first assign the public list and
 * callback properties and then call show(). show() copies the non-null lists for the page type
 * into the window and picks single or multiple choice from selectType. It then wires the window's
 * click, confirm and limit callbacks and displays the window through XPopup. Chosen people come
 * back through onSingleItemCallback or onConfirmCallback.
 */
package com.daltaza.fkb.saas.android.view

import android.content.Context
import app.picker.SelectionMode
import app.ui.listener.Personnel
import com.lxj.xpopup.XPopup
import com.evtevia.ui.window.PersonnelSelectionWindow
import com.daltaza.fkb.saas.android.bean.SelectPersonNewBean
import com.daltaza.fkb.saas.android.bean.TrainingParticipantsBean
import toast.ToastUtils2

class PersonnelSelectionHelper(
    private val context: Context,
    private val selectType: Int,
    private val title: String,
    private val maxChoose: Int,
    private val pageType: Int,
) {
    /**
     * Read inside the window's click lambda when the click happens, not during show(), so it can
     * be assigned or replaced while the window is open.
     */
    var onSingleItemCallback: ((Personnel) -> Unit)? = null

    /**
     * Read at confirm time in the same way, and receives the list the window passes to its confirm
     * click.
     */
    var onConfirmCallback: ((List<Personnel>) -> Unit)? = null


    //出差用
    var selectedPersonList: List<SelectPersonNewBean.DataBean.SectionBean.ListBean>? = null
    /**
     * The list properties are read only inside show(), so they must be set before calling it. A
     * null list is simply not passed to the window.
     */
    var personList: List<SelectPersonNewBean.DataBean.SectionBean.ListBean>? = null
    /**
     * Used only when pageType is 1 and selectType is not 1, as the window's total list.
     */
    var multiChoiceList: List<SelectPersonNewBean.DataBean.SectionBean.ListBean>? = null
    var originTravelList: List<SelectPersonNewBean.DataBean.SectionBean.ListBean>? = null


    //培训用
    var trainingSelectedList: List<TrainingParticipantsBean.DataBean.SectionBean.ListBean>? = null
    var trainingPersonList: List<TrainingParticipantsBean.DataBean.SectionBean.ListBean>? = null
    var trainingOriginTravelList: List<TrainingParticipantsBean.DataBean.SectionBean.ListBean>? =
        null
    /**
     * Training counterpart of multiChoiceList, passed only for pageType 2 in multiple-choice mode.
     */
    var trainingItemList: List<TrainingParticipantsBean.DataBean.SectionBean.ListBean>? = null

    fun show() {
        val selectWindow = PersonnelSelectionWindow(context)
        selectWindow.showSearch = true
        // maxChoose is passed on unchanged; the window's limit hint is wired to MaxSelectionHint
        // further down.
        selectWindow.maximumNumberOfSelections = maxChoose
        selectWindow.showLetterSide = true
        selectWindow.title = title
        // A pageType other than 1 or 2 passes no lists, so the window gets only the title, search,
        // letter-side and limit settings.
        when (pageType) {
            //出差
            1 -> {
                if (selectedPersonList != null) {
                    selectWindow.setSelectedList(selectedPersonList!!)
                }
                if (personList != null) {
                    selectWindow.setList(personList!!)
                }
                if (originTravelList != null) {
                    selectWindow.setOriginTravelTogetherPersonList(originTravelList!!)
                }
            }
            //培训
            2 -> {
                if (trainingSelectedList != null) {
                    selectWindow.setSelectedList(trainingSelectedList!!)
                }

                if (trainingPersonList != null) {
                    selectWindow.setList(trainingPersonList!!)
                }

                if (trainingOriginTravelList != null) {
                    selectWindow.setOriginTravelTogetherPersonList(trainingOriginTravelList!!)
                }
            }
        }

        // selectType 1 is the only single-choice value. Every other value, including 0, falls into
        // multiple choice with the confirm view and header shown.
        when (selectType) {
            1 -> { // 单选类型
                selectWindow.itemType = 10007
                selectWindow.mode = SelectionMode.SINGLE_CHOICE
            }

            else -> { // 默认或多选类型
                selectWindow.itemType = 11006
                when (pageType) {
                    1 -> {
                        if (multiChoiceList != null) {
                            selectWindow.setTotalTravelTogetherPersonList(multiChoiceList!!)
                        }
                    }

                    2 -> {
                        if (trainingItemList != null) {
                            selectWindow.setTotalTravelTogetherPersonList(trainingItemList!!)
                        }
                    }
                }
                selectWindow.mode = SelectionMode.MULTIPLE_CHOICE
                selectWindow.showConfirmView = true
                selectWindow.showHeader = true
            }
        }

        // 设置点击回调：单选时直接返回
        selectWindow.onSingleItemClickCallBack = { information ->
            onSingleItemCallback?.invoke(information)

        }
        // 设置点击回调：多选时返回多选集合
        selectWindow.onConfirmClickCallBack = { data ->
            onConfirmCallback?.invoke(data)

        }
        // 最大限制回调
        selectWindow.onMaximumSelectionHintCallback = MaxSelectionHint
        // The popup closes on back press and on outside taps. Moving up for the keyboard,
        // auto-focus of the edit text and auto-opening of the soft input are all turned off.
        XPopup.Builder(context)
            .dismissOnBackPressed(true)
            .dismissOnTouchOutside(true)
            .moveUpToKeyboard(false)
            .autoFocusEditText(false)
            .autoOpenSoftInput(false)
            .asCustom(selectWindow)
            .show()
    }


    /**
     * A stateless object shared by every window. It is handed to onMaximumSelectionHintCallback
     * and only shows the toast.
     */
    object MaxSelectionHint : () -> Unit {
        override fun invoke() {
            showMaxChoiceToast()
        }

        private fun showMaxChoiceToast() {
            ToastUtils2.show("超过最多选择数量")
        }
    }
}
