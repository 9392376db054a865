/*
 * Exercises the smaller parsers, one test each. Most return a map or null. parseNoticeFlag and
 * editProfile return the res string itself. ParsePlanDetail and MainInfoDetail never return null:
 * they give a partial or empty map instead.
 */
package com.alvavel.oaclient.parser;

import static org.junit.Assert.*;

import com.alvavel.oaclient.bean.*;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** NoticeParser, ScheduleParser, SMSParser, SkydriveParser, ProfileParser, FileCaseParser, MainParser. */
@RunWith(RobolectricTestRunner.class)
public class OtherParsersTest {

	@Test
	public void notice() {
		// vusers and nusers are separate lists, and each username is read into getName.
		NoticeDetail d = (NoticeDetail) NoticeParser.parseNoticDetail("{res:0,title:t,isBold:true,files:[{name:f}],vusers:[{username:ann}],nusers:[{username:bob}]}").get("result");
		assertTrue(d.isBold());
		assertEquals("f", d.getAttachmentlist().get(0).getName());
		assertEquals("ann", d.getVuserslist().get(0).getName());
		assertEquals("bob", d.getNuserslist().get(0).getName());
		// files that is not an array gives null.
		assertNull(NoticeParser.parseNoticDetail("{files:2}"));
		assertEquals("0", NoticeParser.parseNoticeFlag("{res:0}"));
		assertNull(NoticeParser.parseNoticeFlag("{"));
		assertEquals("m", NoticeParser.parse("{res:1,msg:m}").get("msg"));
		assertNull(NoticeParser.parse("{"));
	}

	@Test
	public void schedule() {
		// Month and day are padded to two digits ('3' to "03", '7' to "07"); two-digit values stay
		// as they are, and y may be absent.
		List<Schedule> l = (List<Schedule>) ScheduleParser.parseSchedule("{result:[{y:2018,m:'3',d:'7'},{m:'12',d:'25'}]}").get("result");
		assertEquals("03", l.get(0).getMonth());
		assertEquals("07", l.get(0).getDate());
		assertEquals("12", l.get(1).getMonth());
		assertEquals("25", l.get(1).getDate());
		assertNull(ScheduleParser.parseSchedule("{result:1}"));

		// The remindDate is 30 minutes before startDate (09:00:00 against 09:30), which getBefore
		// returns as 30.
		String item = "{title:t,startDate:'2018-05-01 09:30',remindDate:'2018-05-01 09:00:00',name:n}";
		ScheduleDetail s = ((List<ScheduleDetail>) ScheduleParser.ParsePlanDetail("{res:0,result:[" + item + "]}").get("Planlist")).get(0);
		assertEquals("n", s.getName());
		assertEquals(30, s.getBefore());
		// never null: a broken answer keeps what was read before it broke
		assertEquals("0", ScheduleParser.ParsePlanDetail("{res:0,result:2}").get("res"));
		// Unparseable text gives an empty map.
		assertTrue(ScheduleParser.ParsePlanDetail("{").isEmpty());

		Map<String, Object> m = ScheduleParser.parseScheduleDetail("{total:1,result:[{title:x,startDate:'2018-05-01 09:30'}]}");
		assertEquals("1", m.get("total"));
		// Without a remindDate, before is 0.
		assertEquals(0, ((List<ScheduleDetail>) m.get("list")).get(0).getBefore());
		assertNull(ScheduleParser.parseScheduleDetail("{"));
		assertEquals("ok", ScheduleParser.parseFinishedFlag("{res:0,msg:ok}").get("msg"));
		// A missing msg gives null.
		assertNull(ScheduleParser.parseFinishedFlag("{res:0}"));
	}

	@Test
	public void smsSkydriveAndFileCase() {
		assertEquals("0", SMSParser.parseSMS("{res:0,msg:m}").get("res"));
		assertNull(SMSParser.parseSMS("{"));
		assertEquals("d1", SkydriveParser.parseUpload("{res:0,dircode:d1}").get("dircode"));
		assertNull(SkydriveParser.parseUpload("{"));
		FileCaseDetail d = (FileCaseDetail) FileCaseParser.parseFileCaseDetail("{id:c7,title:t,canComment:true,files:[{name:f,size:1,url:u}]}").get("result");
		assertEquals("c7", d.getId());
		assertTrue(d.isCanComment());
		assertEquals("u", d.getFiles().get(0).getUrl());
		// files given as a number gives null.
		assertNull(FileCaseParser.parseFileCaseDetail("{files:0}"));
		assertEquals("0", FileCaseParser.parseFileUpload("{res:0}").get("res"));
		assertNull(FileCaseParser.parseFileUpload("{"));
	}

	@Test
	public void profile() {
		String p = "{res:0,msg:m,Email:e,IDCard:i,mobile:1,name:n,RealName:r,Password:p,Phone:2,isValid:1";
		ProfileInfo info = (ProfileInfo) ProfileParser.getProfile(p + ",QQ:q}").get("result");
		assertEquals("q", info.getQQ());
		// The name key is read into getNick.
		assertEquals("n", info.getNick());
		assertNull(ProfileParser.getProfile(p + "}"));
		assertEquals("0", ProfileParser.editProfile("{res:0}"));
		// Without res, editProfile gives null.
		assertNull(ProfileParser.editProfile("{msg:m}"));
	}

	@Test
	public void mainInfo() {
		// Keys are renamed: plan_count to planCount, flowInfo to flowDetail, sysNoticInfo to
		// sysNoticeDetail; msg null is left out of the map.
		Map<String, Object> m = MainParser.MainInfoDetail("{res:0,plan_count:2,flowInfo:f,sysNoticInfo:s,msg:null}");
		assertEquals("0", m.get("res"));
		assertEquals("2", m.get("planCount"));
		assertEquals("f", m.get("flowDetail"));
		assertEquals("s", m.get("sysNoticeDetail"));
		assertFalse(m.containsKey("msg"));
		// Empty text, truncated JSON, an HTML error page and a top-level array each give an empty
		// map, never null.
		assertTrue(MainParser.MainInfoDetail("").isEmpty());
		assertTrue(MainParser.MainInfoDetail("{res:").isEmpty());
		assertTrue(MainParser.MainInfoDetail("<html>502 Bad Gateway</html>").isEmpty());
		assertTrue(MainParser.MainInfoDetail("[1]").isEmpty());
	}
}
