-- Schema of the stand-in server (stubs/server/StandInServer.java), PostgreSQL: the 39 tables the app's requests name,
-- then the login-side tables of the client/server contract. harvestptbl and ttransportertbl add the columns that
-- requests 44, 45, 49, 50, 67 and the 709 loads HSGSA/TPTSA read. Derived from client code only.
CREATE SCHEMA IF NOT EXISTS trueguide;
SET search_path = trueguide;

-- ---------- login / factory ----------
CREATE TABLE tsugarfactorytbl (sid bigserial PRIMARY KEY, factoryname text, ip1 text DEFAULT 'NA');
CREATE TABLE tusertbl (usrid bigserial PRIMARY KEY, usrname text, mobno text UNIQUE, password text, phint text,
  status integer DEFAULT 1, level integer DEFAULT 0, advid integer DEFAULT 0, pan text, adhar text, voterid text,
  contactno text, countryid bigint, stateid bigint, distid bigint, talukid bigint, cityid bigint);
CREATE TABLE tsfadmintbl (sfadminid bigserial PRIMARY KEY, sid bigint, status integer DEFAULT 1, usrid bigint,
  level integer DEFAULT 0, advid integer DEFAULT 0, token text DEFAULT '0');
CREATE TABLE "interval" (sid bigint, "interval" integer);
CREATE TABLE datacollectortbl (did bigint, sid bigint);
CREATE TABLE taccesstbl (accessid bigserial PRIMARY KEY, userid bigint, accessname text, status integer DEFAULT 1, unikey text);
CREATE TABLE tseasontbl (seasonid bigserial PRIMARY KEY, sid bigint, status integer DEFAULT 1, seasonname text, fromdate date, todate date);

-- ---------- places ----------
CREATE TABLE pcountrytbl (countryid bigserial PRIMARY KEY, countryname text NOT NULL, isapproved integer DEFAULT 0);
CREATE TABLE pstatetbl (stateid bigserial PRIMARY KEY, statename text NOT NULL, countryid bigint, isapproved integer DEFAULT 0, code text);
CREATE TABLE pdisttbl (distid bigserial PRIMARY KEY, distname text NOT NULL, stateid bigint, countryid bigint, isapproved integer DEFAULT 0, code text);
CREATE TABLE ptaluktbl (talukid bigserial PRIMARY KEY, talukname text NOT NULL, distid bigint, stateid bigint, countryid bigint, isapproved integer DEFAULT 0, code text);
CREATE TABLE pcitytbl (cityid bigserial PRIMARY KEY, cityname text, talukid bigint, distid bigint, stateid bigint, countryid bigint,
  pincode text, isapproved integer DEFAULT 0, code text, divcode text, subdivcode text, division text, subdivision text,
  talukcode text, distcode text, taluk text, dist text, sdist text, tdist text, sid bigint);
CREATE TABLE tdivisiontbl (divid bigserial PRIMARY KEY, division text, code text, crp text, ht text, bcane text, mobno text, sid bigint);
CREATE TABLE tsubdivisiontbl (subdivid bigserial PRIMARY KEY, subdivision text, code text, divid bigint, trips integer DEFAULT 0, mobno text, sid bigint);

-- ---------- banks ----------
CREATE TABLE tbanktbl (bankid bigserial PRIMARY KEY, bankname text, code text);
CREATE TABLE pbranchtbl (brnchid bigserial PRIMARY KEY, branchname text, bankid bigint, bankname text, cntryid bigint, stateid bigint,
  distrctid bigint, taulkaid bigint, cityid bigint, ifsccode text, bankcode text, branchcode text, citycode text, talukcode text,
  division text, divcode text, distcode text, subdivision text, subdivcode text, taluk text, distname text, city text);
CREATE TABLE tbankdtlstbl (bnkdtlid bigserial PRIMARY KEY, brnchid bigint, userid bigint, accountno text, divcode text, division text,
  citycode text, talukcode text, bankcode text, branchcode text, bankname text, branchname text, cityid bigint, subdivision text,
  subdivcode text, distcode text, talukid bigint, distid bigint, bankid bigint, taluk text, dist text, ifsccode text, city text,
  adminrole text, adminusrid text, adminusrname text, admindate date, admintime time);

-- ---------- farmers, land, crops ----------
CREATE TABLE sffarmerstbl (farmerid bigserial PRIMARY KEY, userid bigint, fullname text, address text, adharno text, pannum text,
  voterid text, sid bigint, contactno text, countryid bigint, stateid bigint, distid bigint, talukid bigint, cityid bigint,
  seasonid bigint, frmerdate date, photo text DEFAULT 'NA', raithcode text, talukacode text, citycode text, divcode text, subdivcode text,
  city text, taluk text, distname text, distcode text, division text, subdivision text, sdist text, tdist text,
  frmrnominee text, frmrsrelationship text, adultmale text, adultfemale text, adminrole text, adminusrid text,
  adminusrname text, admindate date, admintime time);
CREATE TABLE tlandproftbl (landid bigserial PRIMARY KEY, faramerid bigint DEFAULT -1, sid bigint, status integer DEFAULT 0, seasonid bigint,
  tsurveynum text, ttypeofsoil text, ttotalarea text, tcarparea text, country bigint, state bigint, district bigint, village bigint,
  taluk bigint, tlattitude text, tlongitude text, tdistance text,
  countryid bigint, stateid bigint, districtid bigint, cityid bigint, talukid bigint, citycode text, cityname text, talukcode text,
  talukname text, distcode text, distname text, divcode text, division text, subdivision text, subdivcode text, totalarea text,
  surveyno text, ltype text, tdist text, sdist text, adminrole text, adminusrid text, adminusrname text, admindate date, admintime time,
  UNIQUE (cityid, surveyno));
CREATE TABLE tlanddeptbl (dependentlandid bigserial PRIMARY KEY, shipmentstatus integer DEFAULT 0, landid bigint, sid bigint,
  dsurveyno text, surveynum text, country bigint, state bigint, district bigint, taluk bigint, village bigint, dlandid bigint);
CREATE TABLE plantationtbl (plid bigserial PRIMARY KEY, palnttype text, sid bigint);
CREATE TABLE tcroptbl (cropid bigserial PRIMARY KEY, framerid bigint, landid bigint, sid bigint, seasonid bigint,
  plantationdate text, palnttype text, maturitydate text, permitstatus text, paymentstatus text, cropstatus text, cropcarparea text,
  agrmntdate date, yieldagreed text, yieldexpctd text, landtype text, price text, description text, cropcode text,
  vcode text, srcseedrcode text, plotno bigint DEFAULT 0, ploc text, croptype text, cropvariety text, dtop text, wsource text,
  expyield text, soiltype text, croparea text, adminrole text, adminusrid text, adminusrname text, admindate date, admintime time,
  cropterm text, permitissue integer DEFAULT 0, citycode text, cityname text, divcode text, division text, subdivision text,
  subdivcode text, sdist text, tdist text);
CREATE TABLE temployeetbl (empid bigserial PRIMARY KEY, userid bigint, empname text, dept text, joiningdate text, dob text, contactno text,
  address text, pannum text, adharno text, voterid text, sid bigint, countryid bigint, stateid bigint, talukid bigint, distid bigint,
  cityid bigint, distname text, distcode text, taulkname text, talukcode text, cityname text, citycode text, divcode text,
  division text, subdivcode text, subdivision text, sdist text, tdist text, code text);

-- ---------- harvesters, transporters, vehicles ----------
CREATE TABLE harvestptbl (hid bigserial PRIMARY KEY, usrid bigint, sid bigint, hname text, hdate date, agentid bigint, agentnme text,
  districtid bigint, talukid bigint, cityid bigint, voterid text, pricepertonnage numeric(12,2), status integer DEFAULT 1,
  citycode text, divcode text, subdivcode text, distcode text, division text, subdivision text, city text, taluk text,
  distname text, talukacode text, sdist text, tdist text, harvestcode text, hrvagntcode text,
  subagentid bigint, subagentname text, pan text, adhar text, address text, phoneno text, stateid bigint, countryid bigint);
CREATE TABLE ttransportertbl (transid bigserial PRIMARY KEY, transname text, transdate date, phoneno text, address text, panno text,
  stateid bigint, distid bigint, taulkid bigint, cityid bigint, usrid bigint, citycode text, divcode text, subdivcode text,
  distcode text, division text, subdivision text, city text, taluk text, distname text, talukacode text, sdist text, tdist text,
  transcode text, sid bigint, agentid bigint, agentname text, subagentid bigint, subagentname text, voterid text, adharno text,
  countryid bigint);
CREATE TABLE tcategorytypetbl (catid bigserial PRIMARY KEY, sid bigint, categoryname text, litrekm numeric(8,2), maxallowed numeric(10,2),
  ton numeric(10,3), dsp text);
CREATE TABLE transvehicletbl (vehicleid bigserial PRIMARY KEY, vehicletype text, sid bigint, transporter bigint, vehicleno text,
  rcbookno text, mileage text, catid bigint, categoryname text);
CREATE TABLE harvesttasktbl (htid bigserial PRIMARY KEY, hid bigint, cropid bigint, sid bigint, permitid bigint, hagntid bigint,
  hsubagntid bigint, hagntname text, hsubagntname text, pricepertonnage numeric(12,2), status integer);
CREATE TABLE ttranstasktbl (transtaskid bigserial PRIMARY KEY, permitid bigint, sid bigint, transid bigint, tagntid bigint,
  tsubagntid bigint, tagntname text, tsubagntname text, vehicleid bigint, tonageprice numeric(12,2));

-- ---------- prices ----------
CREATE TABLE tseasonitemtbl (seasonitemid bigserial PRIMARY KEY, itemname text, priceperunit numeric(12,3), sid bigint, seasonid bigint,
  status integer DEFAULT 1);
CREATE TABLE ttransharvtbl (thid bigserial PRIMARY KEY, name text, price numeric(12,3), status integer DEFAULT 1, sid bigint, seasonid bigint);
CREATE TABLE titemtbl (itemid bigserial PRIMARY KEY, itemname text);
CREATE TABLE tventbl (vendid bigserial PRIMARY KEY, vendorname text);

-- ---------- permits, schedules, trips, bills ----------
CREATE TABLE permittbl (permtid bigserial PRIMARY KEY, farmerid bigint, cropid bigint, landid bigint, status integer, tonnagelimit numeric(12,3),
  sid bigint, partpermit integer, countryid bigint, stateid bigint, districtid bigint, talukaid bigint, cityid bigint);
CREATE TABLE tschdnotbl (schnoid bigserial PRIMARY KEY, schdno text, sid bigint, seasonid bigint);
CREATE TABLE tcropscheduletbl (srno bigserial PRIMARY KEY, cropid bigint, cityname text, citycode text, vcode text, division text, divcode text,
  subdivision text, subdivcode text, plotno bigint, ploc text, dtop text, croparea text, expyield text, cropvariety text,
  croptype text, farmerid bigint, fullname text, userid bigint, raithcode text, sid bigint, seasonid bigint, schnoid bigint,
  shdno text, landid bigint, permitstatus integer DEFAULT 0, permitid bigint DEFAULT 0, surveyno text, pgenuserid text,
  pgenusername text, issuedate text, issuetime text);
CREATE TABLE tcroppermittbl (permitid bigserial PRIMARY KEY, cropid bigint, cityname text, citycode text, vcode text, division text,
  divcode text, subdivision text, subdivcode text, plotno bigint, ploc text, dtop text, croparea text, expyield text,
  cropvariety text, croptype text, landid bigint, farmerid bigint, userid bigint, fullname text, raithcode text, sid bigint,
  seasonid bigint, schnoid bigint, shdno text, issuedate text, issuetime text, surveyno text, permitstatus integer DEFAULT 1,
  burnt text DEFAULT '0', totaltrips integer DEFAULT 0, tonnage numeric(12,3) DEFAULT 0);
CREATE TABLE ttriptbl (tripid bigserial PRIMARY KEY, permitid bigint, harvesterid bigint, hagentid bigint, harvestername text, hsgcode text,
  transporterid bigint, tagentid bigint, transportername text, tptcode text, vehicletype text, vehicleno text, vehicleid bigint,
  sid bigint, seasonid bigint, raithcode text, raithname text, issuedate date, issuetime time, divcode text, subdivname text,
  subdivcode text, citycode text, userid bigint, vcatid bigint, farmerid bigint, dsp text,
  gatepassid text DEFAULT 'NA', gatepassnew text DEFAULT 'NA', chdate text, chtime text, status integer DEFAULT 0,
  fqty numeric(10,2) DEFAULT 0, fuelverified integer DEFAULT 0, pmpclr integer DEFAULT 0,
  grossweight numeric(12,3) DEFAULT 0, tareweight numeric(12,3) DEFAULT 0, netweight numeric(12,3) DEFAULT 0,
  wbtarissuedate date, wbtarissuetime time, shiftdate date, shiftid text);
CREATE TABLE tbillstbl (bid bigserial PRIMARY KEY, billno text, billtag text, bfrmdate date, btodate date, billfor text);

-- ---------- login side: version and payment entries, OTPs, SMS (contract) ----------
CREATE TABLE tmoduletbl (modid bigserial PRIMARY KEY, module text, role text, version text, action text, link text, asyncids text,
  paystat text, paydate text, dissallowedtypes text);
CREATE TABLE totptbl (otpid bigserial PRIMARY KEY, mobno text, otp text, status text);
CREATE TABLE tsmstbl (smsid bigserial PRIMARY KEY, phone text, message text, sender text, sentat timestamp DEFAULT now());
