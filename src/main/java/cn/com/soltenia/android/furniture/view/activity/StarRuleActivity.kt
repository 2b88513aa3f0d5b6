/*
 * Shows a user's star grade and the rules for each star level. initView reads the UserGradeBean
 * extra, fills the coin and order counts, sets the progress bar from the level name, then calls
 * getData to ask StarRuleVM for the star list. The observer in initObserver listens under the key
 * "getStarList", so that key must match the request. The reply fills the recycler view and five
 * threshold labels.
 */
package cn.com.soltenia.android.furniture.view.activity

import android.animation.ObjectAnimator
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.soltenia.android.common.base.BaseActivity
import cn.com.soltenia.android.common.base.BaseEntity
import cn.com.soltenia.android.common.utils.StatusBarUtil
import cn.com.soltenia.android.furniture.R
import cn.com.soltenia.android.furniture.databinding.ActivityStarRuleBinding
import cn.com.soltenia.android.furniture.model.UserGradeBean
import cn.com.soltenia.android.furniture.util.Contacts
import cn.com.soltenia.android.furniture.view.adapter.StarRuleAdapter
import cn.com.soltenia.android.furniture.view.widget.RecycleViewDivider
import cn.com.soltenia.android.furniture.view_model.StarRuleVM

class StarRuleActivity : BaseActivity<ActivityStarRuleBinding, StarRuleVM>(), View.OnClickListener {

    /**
     * Set once in initView from the "userGrade" extra; its fields supply the coin, order count and
     * progress values.
     */
    var userGrade: UserGradeBean? = null

    override fun setStatusBarColor() {
        StatusBarUtil.setStatusBarColor(mContext, ActivityCompat.getColor(mContext, R.color.colorMain))
    }


    override fun getViewModel(): StarRuleVM {
        // NewInstanceFactory only constructs the object, so this view model is not held in the
        // activity's ViewModelStore.
        return ViewModelProvider.NewInstanceFactory().create(StarRuleVM::class.java)
    }

    override fun initView(savedInstanceState: Bundle?) {

        userGrade = intent.getSerializableExtra("userGrade") as UserGradeBean


        binding?.apply {
            titleBarLayout.setBackgroundColor(ActivityCompat.getColor(mContext, R.color.colorMain))
            titleBarLayout.findViewById<TextView>(R.id.title_tv).setTextColor(Color.WHITE)
            titleBarLayout.findViewById<TextView>(R.id.title_tv).text="星级规则"
            titleBarLayout.findViewById<ImageButton>(R.id.title_left_ib).setOnClickListener(this@StarRuleActivity)
            titleBarLayout.findViewById<ImageButton>(R.id.title_left_ib).setImageResource(R.drawable.goon_left_white)

            // The 0..100 range fits the steps of 25 that are chosen by level name below.
            starProgress.setmMaxProgress(100)
            tvCoin.text=userGrade?.integral.toString()
            // String concatenation with a null grade or count shows " null".
            tvNumberAll.text=" "+userGrade?.order_count
            ObjectAnimator.ofFloat(0f, 100f).apply {
                duration = 2000
                interpolator = DecelerateInterpolator()
                start()
            }


            ruleRecyclerView.layoutManager = LinearLayoutManager(mContext)
            ruleRecyclerView.addItemDecoration(RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL))
            // The list starts empty; rows are added through addAll when the star list arrives.
            ruleRecyclerView.adapter = StarRuleAdapter(mContext, arrayListOf())

            // The five level names map to progress 0, 25, 50, 75 and 100; any other name, or a
            // null grade, leaves the progress unchanged.
            when(userGrade?.level_name){
                "一星"-> starProgress.setmCurrentProgress(0)
                "二星"-> starProgress.setmCurrentProgress(25)
                "三星"-> starProgress.setmCurrentProgress(50)
                "四星"-> starProgress.setmCurrentProgress(75)
                "五星"-> starProgress.setmCurrentProgress(100)
            }
        }


        getData()

    }

    //请求数据
    fun getData() {
        mViewModel?.getStarList()
    }


    override fun initObserver() {
        super.initObserver()
        mViewModel?.getData<ArrayList<UserGradeBean>>("getStarList")?.observe(this, Observer {
            // Only Contacts.HTTP_SUCCESS fills the views; any other code shows the returned
            // message as a toast.
            if (Contacts.HTTP_SUCCESS==it.code){
                it.data?.let {list ->
                    (binding.ruleRecyclerView.adapter as StarRuleAdapter).addAll(list)
                    // Index i is labelled as i+1 stars plus its coin, so index 2 with coin 300
                    // becomes "3星 300". Only indices 0 to 4 have labels; later entries appear only
                    // in the list.
                    list.forEachIndexed { index, userGradeBean ->
                        when (index){
                            0-> binding.tvOne.text=("${index+1}星 ${userGradeBean.coin}")
                            1-> binding.tvTwo.text=("${index+1}星 ${userGradeBean.coin}")
                            2-> binding.tvThree.text=("${index+1}星 ${userGradeBean.coin}")
                            3-> binding.tvFour.text=("${index+1}星 ${userGradeBean.coin}")
                            4-> binding.tvFive.text=("${index+1}星 ${userGradeBean.coin}")
                        }
                    }
                }
            }else{
                showToast(it.msg)
            }

        })
    }

    override fun layoutId(): Int {
        return R.layout.activity_star_rule
    }



    /**
     * Only the title bar's left button is handled, and it acts as back.
     */
    override fun onClick(v: View?) {
        if (v != null) {
            when(v.id){
                R.id.title_left_ib->{
                    onBackPressed()
                }
            }
        }
    }
}
