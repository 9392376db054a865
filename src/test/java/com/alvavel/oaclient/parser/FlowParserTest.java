/*
 * Tests FlowParser's static parse methods on compact JSON answers. Each method returns a map keyed
 * by names such as "list", "total" or "result". The result is null when the text is not JSON or
 * lacks a key the parser requires. Each test feeds one full answer and checks the beans built from
 * it. It then feeds broken answers to pin down when the result is null and when it is a map that
 * merely lacks a key.
 */
package com.alvavel.oaclient.parser;

import static org.junit.Assert.*;

import com.alvavel.oaclient.bean.*;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** FlowParser on compact server answers (org.json takes single quotes and bare keys). */
@RunWith(RobolectricTestRunner.class)
public class FlowParserTest {

	@Test
	public void attendListsFlowsAndNeedsStatus() {
		// Numbers in the answer come back as strings: total 1 becomes "1", and flowId and status
		// become "7" and "1".
		Map<String, Object> m = FlowParser.parseAttend("{res:0,total:1,result:{flows:[{flowId:7,name:'请假',status:1}]}}");
		Flows f = ((List<Flows>) m.get("list")).get(0);
		assertEquals("1", m.get("total"));
		assertEquals("7", f.getFlowId());
		assertEquals("1", f.getStatus());
		// res 0 with an empty result still gives a map, only without "list", so callers must check
		// the key rather than null.
		assertFalse(FlowParser.parseAttend("{res:0,result:{}}").containsKey("list"));
		// Without res the answer is rejected even though its flows are well formed.
		assertNull(FlowParser.parseAttend("{result:{flows:[{flowId:7}]}}"));
		// Truncated JSON gives null rather than an exception.
		assertNull(FlowParser.parseAttend("{"));
	}

	@Test
	public void modifyReadsLightsAnnexesFieldsAndFiles() {
		// One answer covers light details with their own annexes, top-level annexes with a
		// progress, an opinion field whose value is an array, a plain field and a file.
		Map<String, Object> m = FlowParser.parseModify("{res:0,sender:ann,isLight:true,"
				+ "lightDetail:[{readDate:d,userName:bob,result:ok,annexs:[{content:c,add_date:d,annexUser:bob}]}],"
				+ "result:{annexs:[{content:c,add_date:d,annexUser:ann,progress:40}],"
				+ "fields:[{macroCode:macro_opinion,value:[{opinionName:ann,existStamp:true}]},{title:t,value:v}],"
				+ "files:[{name:'a.doc',url:u,size:3}]}}");
		FlowModify f = (FlowModify) m.get("result");
		assertEquals("ann", f.getSender());
		assertTrue(f.isLight());
		// Annexes inside a light detail are read apart from the result's annexes: bob here, ann at
		// the top level.
		assertEquals("bob", f.getWorkFlowResultList().get(0).getFlowAnnexes().get(0).getAnnexUser());
		// Progress 40 stays an int, unlike the string ids.
		assertEquals(40, f.getAnnexs().get(0).getProgress());
		// Because the first field's macroCode is macro_opinion, its value array becomes opinions,
		// while the second field keeps its value as the string "v".
		assertTrue(f.getFieldList().get(0).getOpinions().get(0).isExistStamp());
		assertEquals("v", f.getFieldList().get(1).getValue());
		assertEquals("a.doc", f.getFileList().get(0).getName());
		// an opinion field whose value is no array fails the whole parse
		assertNull(FlowParser.parseModify("{result:{fields:[{macroCode:macro_opinion,value:x}]}}"));
		// A top-level array instead of an object gives null.
		assertNull(FlowParser.parseModify("["));
	}

	private static final String FIELD = "macroType:m,type:t,title:t,fieldType:f,level:1,isNull:false,";

	@Test
	public void disposeRecordsEditableSqlFields() {
		// The fields are: plain editable (a), editable macro_sql with metaData 'a,c' (b),
		// non-editable macro_sql (c), and an opinion whose value is an object (e).
		Map<String, Object> m = FlowParser.parseDispose("{res:0,msg:ok,sender:ann,actionId:1,myActionId:2,flowId:3,canReturn:true,"
				+ "result:{fields:[{code:a," + FIELD + "editable:true,text:x,value:y},"
				+ "{code:b,macroCode:macro_sql,metaData:'a,c'," + FIELD + "editable:true,options:[{name:n,value:v}]},"
				+ "{code:c,macroCode:macro_sql,metaData:d," + FIELD + "editable:false,options:[{deptCode:d1,deptName:n,parentCode:p}]},"
				+ "{code:e,macroCode:macro_opinion,text:plain,value:{opinionName:ann}," + FIELD + "editable:true}],"
				+ "users:[{internalname:i,name:bob,value:v,isSelectable:true}]}}");
		// canReturn true comes back as the string "true".
		assertEquals("true", m.get("canReturn"));
		FlowModify f = (FlowModify) m.get("result");
		assertEquals("3", f.getFlowId());
		List<Fields> fl = f.getFieldList();
		// Only index 1 is recorded: field c is also macro_sql but not editable, so it is left out.
		assertEquals(Arrays.asList(1), f.getSqlFields());
		// metaData 'a,c' is split at the comma, and each code maps to the same Fields instance,
		// hence assertSame and a map size of 2.
		assertSame(fl.get(1), f.getSqlFieldMaps().get("a"));
		assertSame(fl.get(1), f.getSqlFieldMaps().get("c"));
		assertEquals(2, f.getSqlFieldMaps().size());
		// Name/value options land in the same option type as department options, so field b's
		// value "v" sits in deptCode beside field c's "d1".
		assertEquals("v", fl.get(1).getOptions().get(0).deptCode);
		assertEquals("d1", fl.get(2).getOptions().get(0).deptCode);
		// An opinion with an object value keeps its plain text, and the object goes to
		// getOpinionVal.
		assertEquals("plain", fl.get(3).getText());
		assertEquals("ann", fl.get(3).getOpinionVal().getOpinionName());
		assertTrue(f.getUserList().get(0).isSelectable());
		// a failed res stops early; a field without its required keys fails the parse
		assertFalse(FlowParser.parseDispose("{res:1,msg:no}").containsKey("result"));
		assertNull(FlowParser.parseDispose("{res:0,msg:ok,sender:a,actionId:1,myActionId:2,flowId:3,result:{fields:[{}]}}"));
		// res 0 alone, without msg and the other top-level keys, gives null.
		assertNull(FlowParser.parseDispose("{res:0}"));
	}

	@Test
	public void seeFlowListNestsChildren() {
		Map<String, Object> m = FlowParser.parseSeeFlowList("{res:0,msg:ok,root:r,result:{parentNames:[{parentName:p,childNames:[{name:n,code:c}]}]}}");
		SeeFlowPName p = ((List<SeeFlowPName>) m.get("parentName")).get(0);
		// The getter is spelled getParentname, with a lower-case n.
		assertEquals("p", p.getParentname());
		assertEquals("c", p.getChildNameList().get(0).getCode());
		// Without root, and with an empty parentNames, the answer gives null.
		assertNull(FlowParser.parseSeeFlowList("{res:0,msg:ok,result:{parentNames:[]}}"));
	}

	@Test
	public void returnAndUserLists() {
		Map<String, Object> m = FlowParser.parseReturn("{res:0,users:[{name:n,internalname:i,realName:r,value:v}]}");
		// A missing nextMyActionId becomes an empty string, not null.
		assertEquals("", m.get("nextMyActionId"));
		assertEquals("r", ((List<FlowUser>) m.get("users")).get(0).getRealName());
		// Without res, the users list is not returned at all.
		assertNull(FlowParser.parseReturn("{users:[{name:n}]}"));
		User u = ((List<User>) FlowParser.parseReturnUser("{users:[{id:1,name:n,actionTitle:a}]}").get("users")).get(0);
		assertEquals("a", u.getActionTitle());
		// users that is not an array gives null.
		assertNull(FlowParser.parseReturnUser("{users:x}"));
		// Customers reuse MailUser with shifted fields: id 5 goes to name and name Acme goes to
		// realName.
		MailUser c = ((List<MailUser>) FlowParser.parseCustomers("{result:{customers:[{id:5,name:Acme}]}}").get("users")).get(0);
		assertEquals("5", c.name);
		assertEquals("Acme", c.realName);
		// A result that is not an object gives null.
		assertNull(FlowParser.parseCustomers("{result:1}"));
	}
}
