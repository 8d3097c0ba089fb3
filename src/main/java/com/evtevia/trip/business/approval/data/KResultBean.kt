/*
 * Every field is nullable, and list nests further KResultBean values, forming a tree.
 */
package com.evtevia.trip.business.approval.data

data class KResultBean(val flowTaskKey:String?,val nodeOrder:Int?,val selectedUsersId:Int?,val flowUserName: String?,val actorList:List<KActorListBean>?,val list:List<KResultBean>?)
