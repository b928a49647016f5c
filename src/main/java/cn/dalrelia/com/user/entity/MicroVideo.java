package cn.dalrelia.com.user.entity;

import rxhttp.wrapper.entity.PageList;

/**
 * One page of the user's micro videos, as CollectionVM loads it:
 * {"totalCount":n,"totalPage":n,"list":[...]}.
 */
public class MicroVideo extends PageList<cn.dalrelia.com.micro_video.bean.MicroVideo> {
}
