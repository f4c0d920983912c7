-- Lands and crops: farmer R06001 (farmerid 601) in the seeded village, with
-- land 601 (survey S06-1, 5 acres, one crop from New_Create_Crop's form: List_Lands, List_Of_Crops) and
-- land 602 (survey S06-2, assigned to him, one crop from Create_Crop's form: View_Crops), and one plant name.
SET search_path = trueguide;

INSERT INTO sffarmerstbl (farmerid, userid, fullname, address, contactno, sid, countryid, stateid, distid, talukid, cityid,
  seasonid, frmerdate, raithcode, talukacode, citycode, divcode, subdivcode, city, taluk, distname, distcode, division,
  subdivision, sdist, tdist, frmrnominee, frmrsrelationship, adultmale, adultfemale)
  VALUES (601, 1, 'Mahadev Patil', 'Ghataprabha', '9876500601', 1, 1, 1, 1, 1, 1, 1, '2024-10-01', 'R06001', 'GKK', 'V001',
  'D01', 'SD01', 'Ghataprabha', 'Gokak', 'Belagavi', 'BGM', 'North', 'North-1', '10', '12', 'Savita Patil', 'Wife', '2', '2');

INSERT INTO tlandproftbl (landid, faramerid, sid, status, seasonid, tsurveynum, ttypeofsoil, ttotalarea, country, state, district,
  village, taluk, countryid, stateid, districtid, cityid, talukid, citycode, cityname, talukcode, talukname, distcode, distname,
  divcode, division, subdivision, subdivcode, totalarea, surveyno, ltype, tdist, sdist)
  VALUES (601, 601, 1, 0, 1, 'S06-1', 'R', '5', 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 'V001', 'Ghataprabha', 'GKK', 'Gokak', 'BGM',
  'Belagavi', 'D01', 'North', 'North-1', 'SD01', '5', 'S06-1', 'L', '12', '10'),
  (602, 601, 1, 1, 1, 'S06-2', 'B', '3', 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 'V001', 'Ghataprabha', 'GKK', 'Gokak', 'BGM',
  'Belagavi', 'D01', 'North', 'North-1', 'SD01', '3', 'S06-2', 'O', '12', '10');

INSERT INTO tcroptbl (cropid, framerid, landid, sid, seasonid, srcseedrcode, ploc, croptype, cropvariety, dtop, wsource, expyield,
  soiltype, croparea, vcode, cropterm, citycode, cityname, divcode, division, subdivision, subdivcode, sdist, tdist)
  VALUES (601, 601, 601, 1, 1, 'NA', 'I', 'R', 'A', '2024-11-02', 'W', '40.0', 'R', '1', 'COC671', 'E', 'V001', 'Ghataprabha',
  'D01', 'North', 'North-1', 'SD01', '10', '12');
INSERT INTO tcroptbl (cropid, framerid, landid, sid, seasonid, plantationdate, palnttype, maturitydate, permitstatus,
  paymentstatus, cropstatus, cropcarparea, agrmntdate, yieldagreed, yieldexpctd, landtype, price, description, cropcode)
  VALUES (602, 601, 602, 1, 1, '2024-11-5', 'Co 86032', '2025-11-5', '0', '0', '0', '2', '2024-11-05', '0', '0', '0', '0', '0', '0');

INSERT INTO plantationtbl (plid, palnttype, sid) VALUES (601, 'Co 86032', 1);
