package cn.dalrelia.com.user.entity;

import rxhttp.wrapper.entity.PageList;

/**
 * One page of the user's community posts (favourites or browsing record), as CollectionVM loads it:
 * {"totalCount":n,"totalPage":n,"list":[...]}.
 */
public class CommunityPost extends PageList<cn.dalrelia.com.lqd1.data.CommunityPost> {
}
