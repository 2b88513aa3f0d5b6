/*
 * Lists UserGradeBean entries as rule rows, with level_name as the title and content as the body.
 * This adapter attaches no listeners. createHolder inflates item_star_rule, and bindHolder fills
 * the row from list[position].
 */
package cn.com.soltenia.android.furniture.view.adapter

import android.content.Context
import android.view.ViewGroup
import cn.com.soltenia.android.common.base.BaseRvAdapter
import cn.com.soltenia.android.common.base.BaseViewHolder
import cn.com.soltenia.android.furniture.R
import cn.com.soltenia.android.furniture.model.UserGradeBean

/**
 * @ Name: 隐藏等级规则
 */
class StarRuleAdapter(mContext: Context, list: ArrayList<UserGradeBean>):
    BaseRvAdapter<UserGradeBean>(mContext,list){
    override fun createHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val view = inflater.inflate(R.layout.item_star_rule, parent, false)
        return BaseViewHolder(view)
    }

    override fun bindHolder(holder: BaseViewHolder, position: Int) {
        val bean=list[position]
        holder.setText(R.id.item_rule_title,bean.level_name)
        holder.setText(R.id.item_rule_content,bean.content)
    }
}
