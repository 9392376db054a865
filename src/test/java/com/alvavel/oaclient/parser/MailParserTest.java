/*
 * Checks MailParser's map-returning methods: mail detail with and without attachments, the send
 * and return flags, and the choose-user answer of departments and users. Each returns null on text
 * it cannot parse or when a required key is missing.
 */
package com.alvavel.oaclient.parser;

import static org.junit.Assert.*;

import com.alvavel.oaclient.bean.MailDetail;
import com.alvavel.oaclient.bean.MailUserDept;
import com.alvavel.oaclient.bean.User;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MailParserTest {

	@Test
	public void detailComesBackWithAndWithoutAttachments() {
		MailDetail d = (MailDetail) MailParser.parseMailDetail("{res:0,id:m1,title:hi,sender:ann,attachments:[{id:a1,name:'a.doc',url:u,size:2}]}").get("result");
		assertEquals("m1", d.getId());
		assertEquals("a1", d.getMailAttachment().get(0).getId());
		assertEquals("hi", d.getTitle());
		assertEquals("a.doc", d.getMailAttachment().get(0).getName());
		d = (MailDetail) MailParser.parseMailDetail("{res:0,title:plain,content:c}").get("result");
		assertEquals("plain", d.getTitle());
		// Without an attachments key the list stays null, not empty.
		assertNull(d.getMailAttachment());
		assertNull(MailParser.parseMailDetail("{attachments:1}"));
		// An empty string gives null.
		assertNull(MailParser.parseMailDetail(""));
	}

	@Test
	public void flagsAndChosenUsers() {
		assertEquals("0", MailParser.parseSendFlag("{res:0,msg:sent}").get("res"));
		assertNull(MailParser.parseSendFlag("}"));
		assertEquals("bad", MailParser.parseReturn("{res:1,msg:bad}").get("msg"));
		assertNull(MailParser.parseReturn("x"));
		// childrens become departments under "depart". Each user's nested dept, with dCode and
		// dName, becomes getDept.
		Map<String, Object> m = MailParser.parseChooseUser("{result:{childrens:[{deptName:d,deptCode:1}],users:[{name:bob,dept:{dCode:2,dName:e}}]}}");
		assertEquals("1", ((List<MailUserDept>) m.get("depart")).get(0).getDeptCode());
		User u = ((List<User>) m.get("users")).get(0);
		assertEquals("e", u.getDept().getDeptName());
		// A user lacking name whose dept lacks dName makes the whole answer null.
		assertNull(MailParser.parseChooseUser("{result:{users:[{dept:{dCode:2}}]}}"));
	}
}
